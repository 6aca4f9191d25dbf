/*
 * Builds the section list from SECTION_TITLES, and openSection maps a tapped row's adapter
 * position to an action, so the order of that array and the SECTION_ constants must change
 * together. Rankings are added as a back stack fragment over main_content, and a back stack
 * listener hides the list while any entry is present. onCreate starts the ad settings download and
 * the token service on each creation. onResume and onPause pair up the alert receiver's
 * registration, and onResume also shows an interstitial once after a return that was flagged in
 * preferences.
 */
package com.allavik.app3333.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.AdUnitReadTask;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.adapter.NavigationDrawerAdapter;
import com.allavik.app3333.fcm.FcmTokenRegistrationService;
import com.allavik.app3333.fragment.RangkingsFragment;
import com.allavik.app3333.model.NavDrawerItem;

import java.util.ArrayList;

/**
 * The launcher. Lists the app's sections; a tap opens the section's screen, shows the rankings
 * in place of the list, or shares the app. It also loads the ad settings, registers the device
 * for push messages and shows the alerts that push messages send while it is on screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * A screen whose content can be loaded again.
     */
    public interface RefreshInterface {
        void refreshData();
    }

    /**
     * The sections in list order; the first six are LiveScoreActivity's FRAGMENT_KEY values.
     */
    private static final int[] SECTION_TITLES = {
            R.string.nav_item_score, R.string.nav_item_highlight, R.string.nav_item_fixture,
            R.string.nav_item_top_tournament, R.string.nav_item_tournament, R.string.nav_item_home,
            R.string.nav_item_rangking, R.string.nav_item_help, R.string.nav_item_share,
            R.string.nav_item_whatsapp, R.string.nav_item_sms
    };
    /**
     * Positions below 6 open LiveScoreActivity with the position itself as FRAGMENT_KEY; for
     * example, a tap on row 2, fixtures, sends 2.
     */
    private static final int SECTION_RANGKING = 6;
    private static final int SECTION_HELP = 7;
    private static final int SECTION_SHARE = 8;
    private static final int SECTION_WHATSAPP = 9;
    private static final int SECTION_SMS = 10;

    private RecyclerView navList;
    private NavigationDrawerAdapter navAdapter;

    /**
     * This receiver is registered only between onResume and onPause, so an alert broadcast while
     * another screen is in front is not shown here.
     */
    private final BroadcastReceiver showDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Util.showAlertMessage(MainActivity.this, intent.getStringExtra(AllConstants.TAG_TITLE),
                    intent.getStringExtra(AllConstants.TAG_MESSAGE));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ArrayList<NavDrawerItem> navItems = new ArrayList<>();
        // Row i carries the title at SECTION_TITLES[i], and openSection relies on that match.
        for (int title : SECTION_TITLES) {
            navItems.add(new NavDrawerItem(getString(title)));
        }
        navAdapter = new NavigationDrawerAdapter(this, navItems);
        navList = findViewById(R.id.nav_list);
        navList.setLayoutManager(new LinearLayoutManager(this));
        navList.setAdapter(navAdapter);
        // Setting the listener on every attach also covers recycled rows. The position is read at
        // tap time, so it matches the row's current item.
        navList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSection(navList.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // The rankings stand in the list's place until back takes them off.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of 0 means the rankings were popped, so the list comes back; any entry
                // hides the list so the fragment does not sit over live rows.
                navList.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The ad settings are requested on every creation of this activity, including after a
        // configuration change.
        new AdUnitReadTask(this).execute(Util.getBaseUrl(this) + "ad_unit?api_token=" + Util.api_key());
        startService(new Intent(this, FcmTokenRegistrationService.class));
    }

    /**
     * The row is marked selected first, so the highlight shows even when the tap leaves this
     * screen. Share, WhatsApp and SMS hand off to Util and keep this screen, and a position past
     * SECTION_SMS does nothing.
     */
    private void openSection(int position) {
        navAdapter.selectPosition(position);
        if (position < SECTION_RANGKING) {
            Intent intent = new Intent(this, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.FRAGMENT_KEY, position);
            startActivity(intent);
        } else if (position == SECTION_RANGKING) {
            // Using add rather than replace keeps the list's views in place, and addToBackStack
            // lets back remove the fragment and fire the listener above.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new RangkingsFragment())
                    .addToBackStack(null)
                    .commit();
        } else if (position == SECTION_HELP) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (position == SECTION_SHARE) {
            Util.otherAppInvite(this);
        } else if (position == SECTION_WHATSAPP) {
            Util.whatsAppInvite(this);
        } else if (position == SECTION_SMS) {
            Util.smsInvite(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(showDialogReceiver, new IntentFilter(AllConstants.ACTION_SHOW_DIALOG));
        // LiveScoreActivity saves this when it is left with back.
        if (Preferences.loadBoolean(this, Preferences.KEY_BACK_FROM_ACTIVITY, false)) {
            // The flag is cleared before the interstitial is requested, so the ad shows at most
            // once per return even if onResume runs again.
            Preferences.save(this, Preferences.KEY_BACK_FROM_ACTIVITY, false);
            Util.displayInterstitial(this, null);
        }
    }

    @Override
    protected void onPause() {
        unregisterReceiver(showDialogReceiver);
        super.onPause();
    }
}
