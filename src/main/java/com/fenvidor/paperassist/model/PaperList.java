/*
 * Response carrying a list of paper entries alongside the inherited return code and message.
 */
package com.fenvidor.paperassist.model;

import java.io.Serializable;
import java.util.List;

public class PaperList extends BaseModel implements Serializable {
    public List<PaperModel> listModel;
}
