/*
 * Carries one String set in the constructor and returned by getMess.
 */
package com.elteren.bean;

public class AnyEventType {
	private String mess;

    public AnyEventType(String mess) {
       this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
