/*
 * Holds a bottom and top amount, a refuse flag and a reason; setters return this so calls can be
 * chained.
 */
package com.quadeto.mortgage.model;

public class Message {

    private double top;

    private double bottom;

    private int refuse;

    private String refuseReason;

    /**
     * Leaves the amounts at 0.0, refuse at 0 and the reason null, so toString reports
     * "Success,0.0, 0.0".
     */
    public Message(){}

    public Message(double top, double bottom, int refuse, String refuseReason){
        this.top = top;
        this.bottom = bottom;
        this.refuse = refuse;
        this.refuseReason = refuseReason;
    }

    @Override
    public String toString() {
        // refuse 0 means success and prints bottom before top, e.g. bottom 1.0 and top 2.0 give
        // "Success,1.0, 2.0"; any other value prints only the reason.
        if (refuse == 0){
            return "Success," +
                    bottom +
                    ", " +
                    top;
        }else {
            return "Error," + refuseReason;
        }
    }

    public double getTop() {
        return top;
    }

    public Message setTop(double top) {
        this.top = top;
        return this;
    }

    public double getBottom() {
        return bottom;
    }

    public Message setBottom(double bottom) {
        this.bottom = bottom;
        return this;
    }

    public int getRefuse() {
        return refuse;
    }

    public Message setRefuse(int refuse) {
        this.refuse = refuse;
        return this;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public Message setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
        return this;
    }
}
