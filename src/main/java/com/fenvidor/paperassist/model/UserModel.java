/*
 * Response holding a user's uid and name with the inherited return code and message.
 */
package com.fenvidor.paperassist.model;

import java.io.Serializable;

public class UserModel extends BaseModel implements Serializable{

    public String uid;
    public String name;

}
