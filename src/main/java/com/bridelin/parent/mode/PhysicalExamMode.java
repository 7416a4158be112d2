/*
 * Holds one exam record as strings and formats the month for display in getMonth. The other
 * accessors pass their fields through unchanged.
 */
package com.bridelin.parent.mode;

public class PhysicalExamMode {

    private String weigh;
    private String month;
    private String tall;
    private String leftvision;
    private String tall_status;
    private String weigh_status;
    private String rightvision;

    /**
     * The accessor pair is named weight while the field is weigh, so JavaBeans introspection sees
     * a property called weight.
     */
    public String getWeight() {
        return weigh;
    }

    public void setWeight(String weigh) {
        this.weigh = weigh;
    }

    /**
     * With month "202305" this returns "2023年05月". A null month throws NullPointerException, fewer
     * than four characters throws StringIndexOutOfBoundsException, and exactly four characters
     * give an empty month before 月.
     */
    public String getMonth() {
        // The first four characters are the year, the rest the month
        return month.substring(0, 4) + "年" + month.substring(4, month.length()) + "月";
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTall() {
        return tall;
    }

    public void setTall(String tall) {
        this.tall = tall;
    }

    public String getLeftvision() {
        return leftvision;
    }

    public void setLeftvision(String leftvision) {
        this.leftvision = leftvision;
    }

    public String getTall_status() {
        return tall_status;
    }

    public void setTall_status(String tall_status) {
        this.tall_status = tall_status;
    }

    /**
     * Named weight_status while the field is weigh_status, matching the getWeight naming.
     */
    public String getWeight_status() {
        return weigh_status;
    }

    public void setWeight_status(String weigh_status) {
        this.weigh_status = weigh_status;
    }

    public String getRightvision() {
        return rightvision;
    }

    public void setRightvision(String rightvision) {
        this.rightvision = rightvision;
    }
}
