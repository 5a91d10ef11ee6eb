/*
 * Holder for two optional groups of extra values: a zuche group of three strings and a pinche
 * group of two ints and two strings. Either group reference is null until its setter is called.
 */
package com.mivolix.carpool.carpool.bean.result;

public class JpushExtras {


    private ZucheEntity zuche;

    /**
     * These two references have no initializer, unlike the nested fields, so getZuche and
     * getPinche can return null.
     */
    private PincheEntity pinche;
    public ZucheEntity getZuche() {
        return zuche;
    }

    public void setZuche(ZucheEntity zuche) {
        this.zuche = zuche;
    }

    public PincheEntity getPinche() {
        return pinche;
    }

    public void setPinche(PincheEntity pinche) {
        this.pinche = pinche;
    }

    public static class PincheEntity {
        /**
         * Initializers give a new PincheEntity 0 for the ints and empty strings for the strings,
         * so getters return "" rather than null unless a setter is passed null.
         */
        private int pc_yq=0;
        private int pc_order=0;
        private String pc_pc="";
        private String pc_message="";

        public int getPc_yq() {
            return pc_yq;
        }

        public void setPc_yq(int pc_yq) {
            this.pc_yq = pc_yq;
        }

        public int getPc_order() {
            return pc_order;
        }

        public void setPc_order(int pc_order) {
            this.pc_order = pc_order;
        }

        public String getPc_pc() {
            return pc_pc;
        }

        public void setPc_pc(String pc_pc) {
            this.pc_pc = pc_pc;
        }

        public String getPc_message() {
            return pc_message;
        }

        public void setPc_message(String pc_message) {
            this.pc_message = pc_message;
        }
    }

    public static class ZucheEntity {
        /**
         * Strings start empty, so a fresh ZucheEntity returns no null from its getters until a
         * setter stores one.
         */
        private String renter="";
        private String owner="";
        private String platform="";

        public String getRenter() {
            return renter;
        }

        public void setRenter(String renter) {
            this.renter = renter;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
