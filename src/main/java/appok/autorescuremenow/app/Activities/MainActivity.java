/*
 * Shows the home layout and wires its flat tyre button. The click handler writes three string keys
 * through SharedHelper and only then starts ShowServiceCarActivity, so the keys are already
 * readable when the later screens copy them into the request.
 */
package appok.autorescuremenow.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import appok.autorescuremenow.app.Helper.SharedHelper;
import appok.autorescuremenow.app.R;

/**
 * Home screen and launcher. Choosing the flat tyre service saves the values the later screens read
 * and opens ShowServiceCarActivity.
 */
public class MainActivity extends AppCompatActivity {
    Button flat_tyre_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        flat_tyre_btn = findViewById(R.id.flat_tyre_btn);
        flat_tyre_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "sub_service_type" is read with Integer.parseInt, so it stays a decimal integer string.
                SharedHelper.putKey(MainActivity.this, "service_type", "1");
                SharedHelper.putKey(MainActivity.this, "sub_service_type", "1");
                SharedHelper.putKey(MainActivity.this, "location_type", "roadside");
                // apply() updates the in-memory preferences at once, so the started screen sees
                // all three keys even before they reach disk.
                Intent intent = new Intent(MainActivity.this, ShowServiceCarActivity.class);
                startActivity(intent);
            }
        });
    }
}
