// Stand-in for the Facebook Audience Network SDK, which is not served here: a plain replacement with
// only the members this app calls. Loads answer later on the main looper, as a network would, and fail while offline.
package com.facebook.ads;

public class NativeBannerAd {
}
