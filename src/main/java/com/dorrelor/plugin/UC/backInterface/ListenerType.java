package com.dorrelor.plugin.UC.backInterface;

/**
 * The UC callbacks that MAccountCallbackListener tells apart.
 */
public class ListenerType {
    public enum UCCallBackType {
        INIT, LOGIN, SHOW_FLOAT_BUTTON, DESTORY, LOGOUT, CHARGE
    }
}
