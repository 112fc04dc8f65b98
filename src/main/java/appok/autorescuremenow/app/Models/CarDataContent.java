/*
 * Holds one car entry of a request, with setters but no getters. The tests see these fields as
 * JSON keys spelled exactly like the field names, so renaming a field changes the stored request.
 */
package appok.autorescuremenow.app.Models;

/**
 * The flat tyres and the spare parts answer of one help request.
 */
public class CarDataContent {
    private boolean tyre_one_selected;
    private boolean tyre_two_selected;
    private boolean tyre_three_selected;
    private boolean tyre_four_selected;
    /**
     * The tests expect "Yes" here after the Yes radio button is chosen.
     */
    private String spair_parts;

    public void setTyre_one_selected(boolean tyre_one_selected) {
        this.tyre_one_selected = tyre_one_selected;
    }

    public void setTyre_two_selected(boolean tyre_two_selected) {
        this.tyre_two_selected = tyre_two_selected;
    }

    public void setTyre_three_selected(boolean tyre_three_selected) {
        this.tyre_three_selected = tyre_three_selected;
    }

    public void setTyre_four_selected(boolean tyre_four_selected) {
        this.tyre_four_selected = tyre_four_selected;
    }

    public void setSpair_parts(String spair_parts) {
        this.spair_parts = spair_parts;
    }
}
