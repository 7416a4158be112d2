/*
 * Bean holding a count string, a toping string and a nested Img of four image strings, each with a
 * getter and setter. The fields are also public, so the accessors and direct field access reach
 * the same state. count is kept as a string, and nothing here parses it.
 */
package com.bridelin.parent.mode.GrowAnim;

public class GetSeriesTakePhotoBean {

    /**
     * All three start null until set, so callers must check img before reading its strings.
     */
    public String count;
    public String toping;
    public Img img;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getToping() {
        return toping;
    }

    public void setToping(String toping) {
        this.toping = toping;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    /**
     * Img is a non-static inner class, so each instance needs an enclosing GetSeriesTakePhotoBean,
     * as in outer.new Img(). Code that creates it some other way must supply that outer instance.
     */
    public class Img {

        public String tiaopi;
        public String normal;
        public String laugh;
        public String surprise;

        public String getTiaopi() {
            return tiaopi;
        }

        public void setTiaopi(String tiaopi) {
            this.tiaopi = tiaopi;
        }

        public String getNormal() {
            return normal;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public String getLaugh() {
            return laugh;
        }

        public void setLaugh(String laugh) {
            this.laugh = laugh;
        }

        public String getSurprise() {
            return surprise;
        }

        public void setSurprise(String surprise) {
            this.surprise = surprise;
        }
    }
}
