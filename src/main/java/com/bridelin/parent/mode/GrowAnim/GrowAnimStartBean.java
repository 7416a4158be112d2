/*
 * Groups one result into nested sections. Eight of them report a total and a finished count
 * through AnimStartBeanInterface, while Star and DonghuaEntity hold only strings. Every field is
 * public and starts null, so a caller must check a section for null before reading its progress.
 * htoken and timeleave stay plain strings.
 */
package com.bridelin.parent.mode.GrowAnim;

public class GrowAnimStartBean {

    public String htoken;
    public PhotosEntity photos;
    public PhototextEntity phototext;
    public AssessmentEntity assessment;
    public CommentEntity comment;
    public Star star;
    public BabyvoiceEntity babyvoice;
    public Type1Entity type_1;
    public Type2Entity type_2;
    public Type3Entity type_3;
    public DonghuaEntity donghua;

    /**
     * Kept as a string; nothing here converts it to a number or a time.
     */
    public String timeleave;



    /**
     * Holds two strings and no counts, and does not implement AnimStartBeanInterface, so it cannot
     * be read as a progress section.
     */
    public static class Star {


        public String star;
        public String pingjia;
    }


    /**
     * Carries url, total and finish like the other sections, plus four extra strings, all with
     * getters and setters. The interface methods read the same fields as getTotal and getFinish.
     */
    public static class Type3Entity implements AnimStartBeanInterface{
        public String laugh;

        public String getLaugh() {
            return laugh;
        }

        public void setLaugh(String laugh) {
            this.laugh = laugh;
        }

        public int total;
        public int finish;
        public String url;
        public String tiaopi;
        public String normal;
        public String surprise;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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



        public String getSurprise() {
            return surprise;
        }

        public void setSurprise(String surprise) {
            this.surprise = surprise;
        }

        /**
         * Returns the same value as getTotal, so with total 12 and finish 5 both paths report 12
         * and 5. Changing one getter without the other would make them disagree.
         */
        @Override
        public int getTotleSize() {

            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    /**
     * Two strings and no counts, so like Star it stays outside AnimStartBeanInterface.
     */
    public static class DonghuaEntity {

        public String img;
        public String cartoon;
    }


    /**
     * Has the same three fields and two methods as PhototextEntity, AssessmentEntity,
     * CommentEntity, BabyvoiceEntity, Type1Entity and Type2Entity. They share no base class, so a
     * change to one must be repeated in each.
     */
    public static class PhotosEntity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        /**
         * Returns total as stored. Nothing keeps finish between 0 and total, and an unset total is
         * 0, so a caller dividing finish by total must guard against zero.
         */
        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    public static class PhototextEntity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    public static class AssessmentEntity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    public static class CommentEntity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    public static class BabyvoiceEntity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    public static class Type1Entity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }

    public static class Type2Entity implements AnimStartBeanInterface {

        public String url;
        public int finish;
        public int total;

        @Override
        public int getTotleSize() {
            return total;
        }

        @Override
        public int getFinishdSize() {
            return finish;
        }
    }



    /**
     * Lets callers read progress from any of the eight sections in the same way. Both methods
     * return the raw ints, which are 0 when unset.
     */
    public interface AnimStartBeanInterface{
        int getTotleSize();
        int getFinishdSize();

    }

}
