/*
 * Wraps a list of PhysicalExamMode records. getData returns the stored list itself, which is null
 * until set.
 */
package com.bridelin.parent.mode;

import java.util.List;

public class PhysicalExamDto {

    private List<PhysicalExamMode> data;

    public List<PhysicalExamMode> getData() {
        return data;
    }

    public void setData(List<PhysicalExamMode> data) {
        this.data = data;
    }
}
