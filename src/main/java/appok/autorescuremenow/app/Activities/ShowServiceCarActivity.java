/*
 * Runs the flat-tyre step of a car service request. It uses four tyre images as toggles, a yes/no
 * spare question and a Next button that leads to EnterCarDetailActivity. Each tyre tap flips that
 * tyre's flag, brightens or dims its image, adjusts a running count and writes the flag to shared
 * preferences. The count sets the layout: two or more flat tyres hide the question, show a
 * warning, set "multi_address" and preset the answer to "No". Next stores the answer and the
 * sub-service name in shared preferences, not as intent extras, before starting the next activity.
 */
package appok.autorescuremenow.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import appok.autorescuremenow.app.Helper.SharedHelper;
import appok.autorescuremenow.app.R;
import appok.autorescuremenow.app.Utils.Utilities;

/**
 * Selection state lives in fields and is mirrored to shared preferences on each change, not read
 * back from them here.
 */
public class ShowServiceCarActivity extends AppCompatActivity {

    private Utilities utils;
    private LinearLayout spare_parts_ll,warning_msg_ll;
    private ConstraintLayout flattype_ll;
    /**
     * Each image's alpha shows its state: 1.0 once tapped as flat, 0.5 after it is tapped again.
     */
    private ImageView tyre_one,tyre_two,tyre_three,tyre_four;
    // boolean flags for all the toggle buttons
    private boolean tyre_onetoggle = false,tyre_twotoggle = false,tyre_threetoggle = false,tyre_fourtoggle = false;
    private Button nxt_btn;
    private RadioGroup spareradio;
    /**
     * radio_two is the button the group listener tests to choose between the question view and the
     * warning view.
     */
    RadioButton radio_one,radio_two;
    /**
     * Empty at first and whenever at most one tyre is flat, until Next finds a checked radio.
     * Two or more flat tyres preset it to "No".
     */
    private String spareqA_str = "";
    /**
     * Kept in step by the four tyre handlers: each increment pairs with a flag turning true and
     * each decrement with it turning false, so it stays between 0 and 4.
     */
    private int tyres_counter = 0;
    /**
     * Set to "Flat Tyre" on each Next press, just before it is stored.
     */
    private String subservice_name ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_service_car);

        utils = new Utilities();

        spare_parts_ll = findViewById(R.id.spare_parts_ll);
        warning_msg_ll = findViewById(R.id.warning_msg_ll);
        flattype_ll = findViewById(R.id.flattype_ll);
        tyre_one = findViewById(R.id.tyre_one);
        tyre_two = findViewById(R.id.tyre_two);
        tyre_three = findViewById(R.id.tyre_three);
        tyre_four = findViewById(R.id.tyre_four);
        nxt_btn = findViewById(R.id.nxt_btn);

        radio_one = findViewById(R.id.radio_one);
        radio_two = findViewById(R.id.radio_two);

        spareradio = findViewById(R.id.spare_group);

        // Spare parts question
        spareradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Fires on any change in the group. Only radio_two checked shows the warning and
                // sets "multi_address" true. It leaves spareqA_str alone because Next reads the
                // checked radio's text itself. "multi_address" is also written by every tyre tap,
                // so the latest write wins: with radio_two checked, a tap that leaves one flat
                // tyre sets it back to false and shows the question again.
                if(radio_two.isChecked()){
                    spare_parts_ll.setVisibility(View.GONE);
                    warning_msg_ll.setVisibility(View.VISIBLE);
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", true);
                }else{
                    spare_parts_ll.setVisibility(View.VISIBLE);
                    warning_msg_ll.setVisibility(View.GONE);
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", false);
                }
            }
        });

        // toggle buttons for the flat tyres

        tyre_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tyre one toggle selected
                if (!tyre_onetoggle ){
                    // First tap marks this tyre flat: full opacity and one more in the count.
                    tyre_onetoggle = true;
                    tyre_one.setAlpha(1.0f);
                    tyres_counter++;

                    // storing the value in shared prefernces

                   SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_one_flag",tyre_onetoggle);
                } else {
                    // A second tap undoes it: half opacity and one fewer in the count.
                    tyre_onetoggle = false;
                    tyre_one.setAlpha(0.5f);
                    tyres_counter--;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_one_flag",tyre_onetoggle);
                }
                // Checked after the count changes. For example, with one tyre flat, tapping
                // another gives 2, so the question hides and the answer becomes "No". Tapping
                // either again drops the count to 1 and clears the answer.
                if (tyres_counter > 1){
                    spare_parts_ll.setVisibility(View.GONE);
                    warning_msg_ll.setVisibility(View.VISIBLE);
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", true);
                    spareqA_str = "No";
                } else {
                    spare_parts_ll.setVisibility(View.VISIBLE);
                    warning_msg_ll.setVisibility(View.GONE);
                    // Reset to empty, so Next asks for a choice while the question shows.
                    spareqA_str = "";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", false);
                }

            }
        });

        // Same toggle and threshold logic as tyre one, using its own flag and the "tyre_two_flag"
        // key.
        tyre_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tyre_twotoggle ){
                    tyre_twotoggle = true;
                    tyre_two.setAlpha(1.0f);
                    tyres_counter++;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_two_flag",tyre_twotoggle);
                } else {
                    tyre_twotoggle = false;
                    tyre_two.setAlpha(0.5f);
                    tyres_counter--;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_two_flag",tyre_twotoggle);
                }
                if (tyres_counter > 1){
                    spare_parts_ll.setVisibility(View.GONE);
                    warning_msg_ll.setVisibility(View.VISIBLE);
                    spareqA_str = "No";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", true);
                } else {
                    spare_parts_ll.setVisibility(View.VISIBLE);
                    warning_msg_ll.setVisibility(View.GONE);
                    spareqA_str = "";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", false);
                }

            }
        });

        // Same toggle and threshold logic as tyre one, using its own flag and the
        // "tyre_three_flag" key.
        tyre_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tyre_threetoggle ){
                    tyre_threetoggle = true;
                    tyre_three.setAlpha(1.0f);
                    tyres_counter++;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_three_flag",tyre_threetoggle);
                } else {
                    tyre_threetoggle = false;
                    tyre_three.setAlpha(0.5f);
                    tyres_counter--;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_three_flag",tyre_threetoggle);
                }
                if (tyres_counter > 1){
                    spare_parts_ll.setVisibility(View.GONE);
                    warning_msg_ll.setVisibility(View.VISIBLE);
                    spareqA_str = "No";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", true);
                } else {
                    spare_parts_ll.setVisibility(View.VISIBLE);
                    warning_msg_ll.setVisibility(View.GONE);
                    spareqA_str = "";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", false);
                }

            }
        });

        // Same toggle and threshold logic as tyre one, using its own flag and the "tyre_four_flag"
        // key.
        tyre_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tyre_fourtoggle ){
                    tyre_fourtoggle = true;
                    tyre_four.setAlpha(1.0f);
                    tyres_counter++;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_four_flag",tyre_fourtoggle);
                } else {
                    tyre_fourtoggle = false;
                    tyre_four.setAlpha(0.5f);
                    tyres_counter--;
                    // storing the value in shared prefernces
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "tyre_four_flag",tyre_fourtoggle);
                }
                if (tyres_counter > 1){
                    spare_parts_ll.setVisibility(View.GONE);
                    warning_msg_ll.setVisibility(View.VISIBLE);
                    spareqA_str = "No";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", true);
                } else {
                    spare_parts_ll.setVisibility(View.VISIBLE);
                    warning_msg_ll.setVisibility(View.GONE);
                    spareqA_str = "";
                    SharedHelper.putbooleanKey(ShowServiceCarActivity.this, "multi_address", false);
                }

            }
        });

        // next button click function
        nxt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns -1 when no radio is checked, so the lookup below gives null and the
                // value left by the tyre handlers stands.
                int selectedid = spareradio.getCheckedRadioButtonId();
                subservice_name ="Flat Tyre";

                RadioButton btn_yes_no = findViewById(selectedid);
                // A checked radio's text replaces whatever the tyre handlers set, even the preset
                // "No".
                if(btn_yes_no != null){
                    spareqA_str = btn_yes_no.getText().toString();
                }
                // Only an empty answer blocks moving on: no radio checked and no "No" preset.
                if(spareqA_str.length() > 0){
                    // passing the question and answer to Car Detail Form
                    SharedHelper.putKey(ShowServiceCarActivity.this, "spareqA_str",spareqA_str);
                    SharedHelper.putKey(ShowServiceCarActivity.this, "sub_service_name",subservice_name);
                    // Both keys are written before the activity starts, so they are already in
                    // preferences when it opens.
                    Intent car = new Intent(ShowServiceCarActivity.this,EnterCarDetailActivity.class);
                    startActivity(car);
                }else{
                    // Reached while the answer is empty, e.g. no radio checked and no tyre tapped
                    // yet, or the last tap left at most one flat tyre.
                    displayMessage("Please select your requirement");
                }
            }
        });

    }

    //method to show the snackbar message
    public void displayMessage(String message) {
        // The "" + message concatenation logs a null message as the text "null" instead of passing
        // null on.
        utils.print("displayMessage", "" + message);
        // Anchored to the flattype_ll view. The null click listener leaves the Snackbar without an
        // action button, so only the message shows, for the short duration.
        Snackbar.make(flattype_ll, message, Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show();
    }
}
