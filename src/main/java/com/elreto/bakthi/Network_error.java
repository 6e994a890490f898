/*
 * Shows a "Check your internet connection" message with an error image. buttonClick checks
 * connectivity again and opens ActivitySivaPuranam when connected, or shows a toast otherwise.
 */
package com.elreto.bakthi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elreto.kollarupathigam.R;

public class Network_error extends Activity {

    public ImageView statusImage;
    public TextView statusText;


    /**
     * A connection counts only when a network whose type name equals WIFI or MOBILE, ignoring
     * case, reports isConnected(); other network types are not counted. finish() is not called, so
     * this screen stays behind the new activity.
     */
    public void buttonClick (View view){

        ConnectivityManager cm=(ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nwInfo=cm.getAllNetworkInfo();
        boolean isWifi=false,isMobile=false;
        for(NetworkInfo x:nwInfo)
        {
            if(x.getTypeName().equalsIgnoreCase("WIFI"))
                if(x.isConnected())
                    isWifi=true;
            if(x.getTypeName().equalsIgnoreCase("MOBILE"))
                if(x.isConnected())
                    isMobile=true;
        }
        boolean connStatus=isWifi||isMobile;
        if(connStatus)
        {
            startActivity(new Intent(this, ActivitySivaPuranam.class));
        }
        else
        {

            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error);

        Button btnTryAgain=(Button)findViewById(R.id.network_error);
        statusText=(TextView)findViewById(R.id.text_network);
        statusText.setText("Check your internet connection");
        statusImage=(ImageView)findViewById(R.id.network);
        statusImage.setImageResource(R.drawable.error);


    }
}
