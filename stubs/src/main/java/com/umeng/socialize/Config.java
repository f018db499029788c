// Stand-in for the Umeng share SDK's Config (the progress dialog slot).
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
