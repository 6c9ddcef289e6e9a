/*
 * Serializable response base whose returnCode and returnMsg report the outcome of a server call.
 */
package com.fenvidor.paperassist.model;

import java.io.Serializable;

public class BaseModel implements Serializable{

    public String returnCode;
    public String returnMsg;
}
