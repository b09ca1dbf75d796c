// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): what a new group allows.
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers = 200;
    public EMGroupManager.EMGroupStyle style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
}
