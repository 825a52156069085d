/*
 * Runs the home screen: a looping video that the user can pause or start by touch, two goal
 * counts, and buttons that open AllPageActivity on a chosen page. onCreate binds the views and
 * then calls DbService.CopyDBFirst before it creates the presenter. The presenter is asked to fill
 * the counts, and it passes them back through setValueToGoal. Last, a data refresh runs at most
 * once per calendar day. Each navigation handler finishes this activity after starting the next
 * one.
 */
package com.brilaro.messivsronaldo.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.brilaro.messivsronaldo.R;
import com.brilaro.messivsronaldo.model.GoalForMain;
import com.brilaro.messivsronaldo.presenter.MainActivityPresenterImpl;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity  implements MainActivityView{



    public VideoView videoview;
    public TextView textViewGoalMessi;
    public TextView textViewGoalRonaldo;
    /**
     * Holds only the "storedDate" key, the day the refresh check last ran.
     */
    public SharedPreferences sharedPref=null;
    public Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        context=this;

        // getPreferences returns a file private to this activity, so the stored date is not shared
        // with other screens.
        sharedPref = getPreferences(Context.MODE_PRIVATE);

        videoview=(VideoView) findViewById(R.id.video_view);
        textViewGoalMessi=(TextView)findViewById(R.id.goalTextViewMessi);
        textViewGoalRonaldo=(TextView)findViewById(R.id.goalTextViewRonaldo);
        // Raw video resource bundled with the app
        String videoPath = "android.resource://" + getPackageName() + "/2131558401";
        videoview.setMediaController(new MediaController(this));
        videoview.setVideoURI(Uri.parse(videoPath));
        // Playback begins 100 ms into the clip.
        videoview.seekTo(100);




        // Looping can only be set on the MediaPlayer once it is prepared, which is why it happens
        // in this callback.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        // A touch pauses the video if it is playing, resumes it if the view is pressed, and
        // otherwise starts it.
        videoview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(videoview.isPlaying()){
                    videoview.pause();
                }else if(videoview.isPressed()){
                    videoview.resume();
                }else {
                    videoview.start();
                }
                // Returning false leaves the event unconsumed, so VideoView's own touch handling
                // still runs.
                return false;
            }
        });


        new DbService(this).CopyDBFirst();
        MainActivityPresenterImpl presenter=new MainActivityPresenterImpl(this,this);
        presenter.setValueGoal();

        // Refresh the data at most once per day, when online
        String stored_date=sharedPref.getString("storedDate","");
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM_dd_yyyy");
        String currentdate=dateFormat.format(date);
        // The empty default never matches a date formatted as MM_dd_yyyy, so the first launch
        // always enters this branch.
        if(!stored_date.equals(currentdate)){
            if(new Utility(context).isInternetConnected()){
                ProgressDialog mProgressDialog = new ProgressDialog(MainActivity.this);
                mProgressDialog.setMessage("Data Updating...");
                mProgressDialog.show();
                new Utility(this).UpdateDb(mProgressDialog);
            }
            // The date is saved even when offline. A day without a connection therefore skips the
            // update until the date changes.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("storedDate",currentdate);
            // commit writes synchronously, so the date is stored before onCreate returns.
            editor.commit();
        }



    }


    /**
     * The flags clear the whole task, so Back cannot return to this screen. The id extra picks the
     * page that AllPageActivity shows.
     */
    public void startHome(View view) {

        Intent intent = new Intent(context, AllPageActivity.class);
        intent.putExtra("id", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Unlike startHome, this keeps the task but finishes this activity, so Back skips it.
     */
    public void goMessiInfo(View view) {
        Intent intent= new Intent(this,AllPageActivity.class);
        intent.putExtra("id",1);
        startActivity(intent);
        finish();
    }
    public void goRonaldoInfo(View view) {
        Intent intent= new Intent(this,AllPageActivity.class);
        intent.putExtra("id",2);
        startActivity(intent);
        finish();
    }
    public void goGoal(View view) {
        Intent intent1 = new Intent(this, AllPageActivity.class);
        intent1.putExtra("id", 4);
        startActivity(intent1);
        finish();
    }
    public void goCup(View view) {
        Intent intent1 = new Intent(this, AllPageActivity.class);
        intent1.putExtra("id", 5);
        startActivity(intent1);
        finish();
    }




    /**
     * Called by the presenter. String concatenation turns each count into text, so setText never
     * treats a number as a resource id.
     */
    @Override
    public void setValueToGoal(GoalForMain goal) {
        textViewGoalMessi.setText(goal.getMessiGoal()+"");
        textViewGoalRonaldo.setText(goal.getRonaldoGoal()+"");
    }
}
