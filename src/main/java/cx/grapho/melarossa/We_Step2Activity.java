/*
 * Collects the user's height, weight, age, sex and step length, turns the prize chosen earlier
 * into a step target, and sends that target to a watch as JSON through the bound GearService.
 * onCreate reads the prize from the launching intent and refills each field from values saved
 * through Utils. iniziaEvent checks the fields in a fixed order and saves each one as it passes.
 * It then computes the target and runs a timed sequence: findPeers, sendData, then
 * closeConnection. The service is bound in onCreate and onStart and unbound in onStop and
 * onDestroy, and mIsBound keeps the binds and unbinds in step.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class We_Step2Activity extends Activity {

    static final String TAG = "DEBUG";
    View mainView;
    Utils utils = new Utils();

    // Variabili per la connessione con Gear
    private boolean mIsBound = false;
    /**
     * Set and cleared only by the mConnection callbacks, so it stays null until the service
     * connects; iniziaEvent checks it before starting the send sequence.
     */
    private GearService mConsumerService = null;
    /**
     * Created each time iniziaEvent reaches the send branch; onDestroy empties its queue so the
     * delayed send and close steps do not run after the activity is gone.
     */
    private Handler handler = null;

    ///// Variabili legate al profilo utente
    int prize               = 0;             // TIPO DI REGALO
    int weight              = 0;             // PESO
    int height              = 0;         // ALTEZZA
    int age                 = 0;              // ETA' Anni
    /**
     * Step length in centimetres (50, 70 or 90), taken from the checked radio button and used as a
     * divisor in the step target.
     */
    int step           = 0;        // Lunghezza del passo
    /**
     * Kept as a field because the delayed runnable sends it after iniziaEvent has already
     * returned.
     */
    String json             = "";            // Stringa JSON finale contenente il profilo utente

    /**
     * On the first start, onCreate has already bound and set mIsBound, so the check here skips a
     * second bind.
     */
    @Override
    public void onStart(){
        super.onStart();
        // onStop unbinds, so coming back to the screen binds again.
        if (!mIsBound)
            mIsBound = bindService(new Intent(this, GearService.class), mConnection, Context.BIND_AUTO_CREATE);
    }
    @Override
    public void onStop(){
        super.onStop();
        // Drops the binding while the screen is hidden; onStart binds again when it returns.
        closeConnectionToGear();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Does nothing if onStop already unbound, because mIsBound is false by then.
        closeConnectionToGear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.we_step2);

        // Values 0 to 4 select a calorie target of 100 to 500 in iniziaEvent; a missing extra
        // gives 0, which means 100 kcal.
        prize = getIntent().getIntExtra("PRIZE",0);

        // Connessione con Gear
        mIsBound = bindService(new Intent(this, GearService.class), mConnection, Context.BIND_AUTO_CREATE);

        /*************************************************************************
         * 		ALTEZZA
         *************************************************************************/
        EditText altezzaEV = (EditText) findViewById(R.id.altezza);
        // Restores text saved by iniziaEvent, which saves a field only after it passes validation.
        altezzaEV.setText(utils.read("altezzaEV",this));

        /*************************************************************************
         * 		PESO
         *************************************************************************/
        EditText pesoEV = (EditText) findViewById(R.id.peso);
        pesoEV.setText(utils.read("pesoEV",this));

        /*************************************************************************
         * 		ETA
         *************************************************************************/
        EditText etaEV = (EditText) findViewById(R.id.eta);
        etaEV.setText(utils.read("etaEV",this));

        /*************************************************************************
         * 		SESSO
         *************************************************************************/
        RadioButton rbF = (RadioButton)findViewById(R.id.sessoF); // find the widget by id
        RadioButton rbM = (RadioButton)findViewById(R.id.sessoM); // find the widget by id
        String sesso;
        sesso = utils.read("sessoEV", this);
        // If read returns null or any value other than f or m, neither button is checked, and
        // iniziaEvent will then demand a choice.
        if(sesso!=null){
            if(sesso.equalsIgnoreCase("f")){
                rbF.setChecked(true);
            } else {
                if(sesso.equalsIgnoreCase("m")){
                    rbM.setChecked(true);
                }
            }
        }

        /*************************************************************************
         * 		LUNGHEZZA DEL PASSO
         *************************************************************************/
        RadioButton stepS = (RadioButton)findViewById(R.id.passoC);
        RadioButton stepM = (RadioButton)findViewById(R.id.passoM);
        RadioButton stepL = (RadioButton)findViewById(R.id.passoL);
        String passo;
        passo =utils.read("passoEV",this);
        if(passo!=null){
            if(passo.equalsIgnoreCase("s")){
                stepS.setChecked(true);
            } else if(passo.equalsIgnoreCase("m")) {
                stepM.setChecked(true);
            } else if(passo.equalsIgnoreCase("l")) {
                stepL.setChecked(true);
            }
        }
    }

    /**
     * Funzione per tornare indietro
     *
     * @param view
     */
    public void onBackPressed(View view) {
        // Despite the name, this takes a View, so it is a layout click handler and does not
        // override the system back key; it reopens step 1 and closes this screen.
        Intent myIntent = new Intent(this, We_Step1Activity.class);
        startActivityForResult(myIntent, 0);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    /**
     * Funzione per avviare l'Evento
     *
     */
    public void iniziaEvent(View view) {
        Log.i("info","Inizia Event");
        // Kept so the delayed runnable can use its context to start step 3.
        mainView = view;

        EditText altezzaEV = (EditText) findViewById(R.id.altezza);
        try {
            // Parse errors are ignored, so empty or non-numeric text leaves height at its earlier
            // value; from the initial 0 this leads to the alert below.
            height = Integer.parseInt(altezzaEV.getText().toString());
        } catch (Exception ex) {}
        if(height == 0) {
            showAlert("L'altezza è obbligatoria");
        } else {
            // Each field is saved as soon as it passes, so the fields already checked stay saved
            // even when a later one fails.
            utils.save("altezzaEV",Integer.toString(height),this);

            EditText pesoEV = (EditText) findViewById(R.id.peso);
            try {
                weight = Integer.parseInt(pesoEV.getText().toString());
            } catch (Exception ex) {}
            if(weight == 0) {
                showAlert("Il peso è obbligatorio");
            } else {
                utils.save("pesoEV",Integer.toString(weight),this);

                EditText etaEV = (EditText) findViewById(R.id.eta);
                try {
                    age = Integer.parseInt(etaEV.getText().toString());
                } catch (Exception ex) {}
                if(age == 0) {
                    showAlert("L'età è obbligatoria");
                } else {
                    utils.save("etaEV",Integer.toString(age),this);


                    RadioButton rbF = (RadioButton)findViewById(R.id.sessoF); // find the widget by id
                    RadioButton rbM = (RadioButton)findViewById(R.id.sessoM); // find the widget by id
                    // The two buttons are assumed to be exclusive; if both were checked, the else
                    // branch below would save f.
                    if( (!rbF.isChecked()) && (!rbM.isChecked())) {
                        showAlert("Il genere è obbligatorio");
                    } else {
                        if(rbF.isChecked())
                            utils.save("sessoEV","f",this);
                        else if(rbM.isChecked())
                            utils.save("sessoEV","m",this);

                        RadioButton stepS = (RadioButton)findViewById(R.id.passoC);
                        RadioButton stepM = (RadioButton)findViewById(R.id.passoM);
                        RadioButton stepL = (RadioButton)findViewById(R.id.passoL);
                        if( (!stepS.isChecked()) && (!stepM.isChecked()) && (!stepL.isChecked()) ) {
                            showAlert("La lunghezza del passo è obbligatoria");
                        } else {
                            if(stepS.isChecked())
                                utils.save("passoEV","s",this);
                            else if(stepM.isChecked())
                                utils.save("passoEV","m",this);
                            else if(stepL.isChecked())
                                utils.save("passoEV","l",this);

                            /* Calcola il numero di passi totali */
                            int kcal = 0;

                            // A prize outside 0 to 4 leaves kcal at 0, which makes the step target
                            // 0.
                            if(prize == 0)
                                kcal = 100;
                            else if(prize == 1)
                                kcal = 200;
                            else if(prize == 2)
                                kcal = 300;
                            else if(prize == 3)
                                kcal = 400;
                            else if(prize == 4)
                                kcal = 500;

                            /**
                            LUNGHEZZA PASSO
                            Corta		m 0,5	cm 50
                            Media		m 0,7	cm 70
                            Lunga		m 0,9	cm 90
                            */
                            if(stepS.isChecked()) 		step = 50;
                            else if(stepM.isChecked()) 	step = 70;
                            else if(stepL.isChecked())	step = 90;

                            // Steps = 100000 × kcal / (weight × 0.7 × step). For example, kcal
                            // 200, weight 70 and step 70 give 20000000 / 3430 = 5830.9, which is
                            // truncated to 5830.
                            int Steps = (int) (((double)( 1000 * 100 * kcal ) / ( weight * 0.7 * step )));

                            Log.i("info","weight:"+weight+"  step:"+step);

                            // CREO LA STRINGA JSON
                            json = "{\"step\": \"" + Steps + "\",\"prize\": \"" + prize + "\"}";
                            Log.i("info",json);

                            /* Disabilito il tasto */
                            TextView tv = (TextView) findViewById(R.id.iniziaButton);
                            // Disabled so that repeated taps cannot start overlapping send
                            // sequences; both failure paths enable it again.
                            tv.setEnabled(false);

                            // INVIA PROFILO UTENTE A GEAR
                            if (mIsBound && mConsumerService != null) {

                                // CONNESSIONE AL WATCH
                                mConsumerService.findPeers();

                                handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    public void run() {

                                        // INVIO PROFILO
                                        mConsumerService.sendData(json);

                                        handler.postDelayed(new Runnable() {
                                            public void run() {

                                                mConsumerService.closeConnection();

                                                // detected is read after closeConnection. If it is
                                                // true, the flow moves to step 3 and this screen
                                                // closes; if not, an alert is shown and the button
                                                // becomes usable again.
                                                if(mConsumerService.detected) {

                                                    Intent myIntent = new Intent(mainView.getContext(), We_Step3Activity.class);

                                                    startActivity(myIntent);
                                                    overridePendingTransition(0, 0);
                                                    finish();
                                                } else {
                                                    showAlert("Impossibile connettersi al Watch");
                                                    tv.setEnabled(true);
                                                }

                                            }
                                        },1000);
                                    }
                                };
                                // The profile is sent one second after findPeers, and the
                                // connection is closed one second after that, so the whole
                                // exchange takes about two seconds.
                                handler.postDelayed(runnable,1000);

                            } else {
                                // Reached when the service is not bound or not yet connected; the
                                // button is enabled again so the user can retry.
                                Toast.makeText(getApplicationContext(), "Impossibile collegarsi al Watch", Toast.LENGTH_LONG).show();
                                tv.setEnabled(true);
                            }
                            // FINE INVIO PROFILO UTENTE A GEAR
                        }
                    }
                }
            }
        }
    }

    /*************************************************************************
     * 		FUNZIONI PER LA GESTIONE DELLA CONNESSIONE CON GEAR
     *************************************************************************/
    void closeConnectionToGear() {
        // The guard keeps unbindService from running on a connection that is not bound, which
        // Android rejects with an IllegalArgumentException.
        if(mIsBound){
            unbindService(mConnection);
            mIsBound = false;
        }
    }
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Keeps a direct reference to the local service, which iniziaEvent calls for
            // findPeers, sendData and closeConnection.
            mConsumerService = ((GearService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mConsumerService = null;
            // Clearing mIsBound means closeConnectionToGear will skip unbinding and onStart will
            // try to bind again.
            mIsBound = false;
        }
    };
    /*************************************************************************
     * 		//FINE FUNZIONI PER LA GESTIONE DELLA CONNESSIONE CON GEAR
     *************************************************************************/


    void showAlert(String message){

        // Builds a modal notice with a single neutral OK button that only dismisses it; it serves
        // both the validation errors and the failure to detect the watch.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Avviso");

        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }
}
