// Stand-in for the Facebook Audience Network SDK, which is not served here: a plain replacement with
// only the members this app calls. Loads answer later on the main looper, as a network would, and always succeed.
// What buildLoadAdConfig() builds: the listener a load reports to.
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
    final L listener;

    LoadAdConfig(L listener) {
        this.listener = listener;
    }

    public static class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
