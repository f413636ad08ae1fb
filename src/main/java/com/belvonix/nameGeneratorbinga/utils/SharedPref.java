/*
 * Keeps a persistent flag under key "save" in the private "save" preferences file, reading false
 * until setSave has run and true afterward.
 */
package com.belvonix.nameGeneratorbinga.utils;

import android.content.Context;

public class SharedPref {

    private Context context;

    public SharedPref(Context context) {
        this.context = context;
    }

    public boolean isSaveExists(){

        return context.getSharedPreferences("save" , Context.MODE_PRIVATE).getBoolean("save" , false);

    }

    public void setSave(){
        // apply() saves to disk in the background, so the caller is not blocked.
        context.getSharedPreferences("save" , Context.MODE_PRIVATE).edit().putBoolean("save" , true)
                .apply();
    }

}
