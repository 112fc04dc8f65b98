/*
 * Builds one help request from the vehicle details typed on this screen and the choices stored
 * earlier through SharedHelper: tyre flags, spare-parts text, service and sub-service, and
 * location type. onCreate reads most of those stored values once and registers the model-year
 * rules. A click on the next button validates, assembles a SendRequestData with one
 * CarDataContent, and serializes it with Gson as a one-element JSON array. The JSON is saved under
 * "send_request_data" and MainActivity is opened.
 */
package appok.autorescuremenow.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import appok.autorescuremenow.app.Helper.SharedHelper;
import appok.autorescuremenow.app.Models.CarDataContent;
import appok.autorescuremenow.app.Models.SendRequestData;
import appok.autorescuremenow.app.R;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.common.collect.Range;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EnterCarDetailActivity extends AppCompatActivity {
    private AwesomeValidation awesomeValidation;
    Button request_help;

    EditText vin_number;
    EditText modal_year;
    EditText vechile_no;
    EditText make;
    EditText modal;
    EditText color;

    /**
     * Start false but are always overwritten in onCreate from the stored tyre flags.
     */
    private boolean tyre_onetoggle = false;
    private boolean tyre_twotoggle = false;
    private boolean tyre_threetoggle = false;
    private boolean tyre_fourtoggle = false;

    private String spareqA_str = "";
    private String location_type_str = "";
    private int subservice_id = 0;
    private String subservice_name = "";

    /**
     * Keeps the JSON from the most recent valid click.
     */
    private String jsonSendrequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_car_detail);

        // Rules are added after the views are bound; validate() on click runs all of them.
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        request_help = findViewById(R.id.nxt_btn);

        vin_number = findViewById(R.id.vin_number);
        modal_year = findViewById(R.id.modal_year);
        vechile_no = findViewById(R.id.vechile_no);
        make = findViewById(R.id.make);
        modal = findViewById(R.id.modal);
        color = findViewById(R.id.color);

        // Stored values are read once here, so changes saved elsewhere while this screen is open
        // are not seen by later clicks.
        tyre_onetoggle = SharedHelper.getbooleanKey(EnterCarDetailActivity.this,"tyre_one_flag");
        tyre_twotoggle = SharedHelper.getbooleanKey(EnterCarDetailActivity.this,"tyre_two_flag");
        tyre_threetoggle = SharedHelper.getbooleanKey(EnterCarDetailActivity.this,"tyre_three_flag");
        tyre_fourtoggle = SharedHelper.getbooleanKey(EnterCarDetailActivity.this,"tyre_four_flag");
        spareqA_str =  SharedHelper.getKey(EnterCarDetailActivity.this,"spareqA_str");
        // parseInt throws NumberFormatException if the stored value is not a decimal integer,
        // which stops onCreate.
        subservice_id = Integer.parseInt(SharedHelper.getKey(EnterCarDetailActivity.this,"sub_service_type"));
        subservice_name=  SharedHelper.getKey(EnterCarDetailActivity.this,"sub_service_name");

        // The pattern needs at least one non-whitespace character, so an empty or spaces-only year
        // fails with err_year_empty.
        awesomeValidation.addValidation(EnterCarDetailActivity.this, R.id.modal_year, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_year_empty);
        // The inclusive range is checked as a number: 1899 fails and 1900 passes. The upper bound
        // is the current year taken once when the screen is created.
        awesomeValidation.addValidation(EnterCarDetailActivity.this, R.id.modal_year,
                Range.closed(1900, Calendar.getInstance().get(Calendar.YEAR)), R.string.err_year);

        request_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the model year has rules. The other fields may be empty and are then sent
                // as empty strings.
                if (awesomeValidation.validate()) {
                    String vinnum = vin_number.getText().toString();
                    String modalyear = modal_year.getText().toString();
                    String vechileno = vechile_no.getText().toString();
                    String make_str = make.getText().toString();
                    String modal_str = modal.getText().toString();
                    String color_str = color.getText().toString();

                    // Holds exactly one entry carrying the four tyre flags and the spare-parts
                    // text.
                    List<CarDataContent> carDataContentList = new ArrayList<>();
                    SendRequestData sendRequestData = new SendRequestData();

                    CarDataContent carDataContent = new CarDataContent();
                    carDataContent.setTyre_one_selected(tyre_onetoggle);
                    carDataContent.setTyre_two_selected(tyre_twotoggle);
                    carDataContent.setTyre_three_selected(tyre_threetoggle);
                    carDataContent.setTyre_four_selected(tyre_fourtoggle);
                    carDataContent.setSpair_parts(spareqA_str);

                    carDataContentList.add(carDataContent);

                    // Unlike the other stored keys, the location type is read at click time, so
                    // the latest saved value is used.
                    location_type_str = SharedHelper.getKey(EnterCarDetailActivity.this,"location_type");
                    sendRequestData.setLocation_type(location_type_str);
                    // The service type is passed on as its stored string, while the sub-service id
                    // was parsed to an int.
                    sendRequestData.setService_type_id(SharedHelper.getKey(EnterCarDetailActivity.this,"service_type"));
                    sendRequestData.setSubService_id(subservice_id);
                    sendRequestData.setSubServiceName(subservice_name);

                    sendRequestData.setVin_number(vinnum);
                    sendRequestData.setModal_year(modalyear);
                    sendRequestData.setVechile_no(vechileno);
                    sendRequestData.setMake(make_str);
                    sendRequestData.setModal(modal_str);
                    sendRequestData.setColor(color_str);

                    sendRequestData.setCarDataContentList(carDataContentList);
                    // A new list each click, so the JSON holds only this request.
                    List<SendRequestData> sendRequestDataList = new ArrayList<>();
                    sendRequestDataList.add(sendRequestData);

                    Gson gson = new Gson();
                    // Serializing the list rather than the object yields a JSON array with one
                    // element.
                    jsonSendrequest = gson.toJson(sendRequestDataList);
                    Log.d("DATACOMPLETE", jsonSendrequest);
                    // Replaces any payload saved earlier under this key.
                    SharedHelper.putKey(EnterCarDetailActivity.this,"send_request_data",jsonSendrequest);
                    Intent intent = new Intent(EnterCarDetailActivity.this, MainActivity.class);

                    // finish() is not called, so pressing back returns here with the entered
                    // fields still filled.
                    startActivity(intent);
                }
            }
        });

    }
}
