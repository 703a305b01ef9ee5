/*
 * Entry activity that makes the game's YKDirector view the screen content, pushes the opening
 * GameStarOpen scene, loads saved GameData and starts the billing SDK. Background music is then
 * created and either started or paused, following the SDK's music flag. The static instance gives
 * other code access to wrappers for the SDK's exit dialog, more-games page and purchases; purchase
 * results reach the caller through a PayHandler. Lifecycle callbacks pause the director and both
 * audio managers when paused. The director resumes only when the window regains focus. Destroying
 * the activity ends the director and kills the process.
 */
package hll.dgs.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.music.YKMusicManage;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.sound.YKSoundManage;

/**
 * <p>Description:游戏入口</p>
 */
public class MainActivity extends Activity {

    /**
     * Set first in onCreate, so it is only usable after the activity is created; the billing SDK
     * is initialised with it.
     */
    public static MainActivity instance;
    public Context main;
    private YKDirector director;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        director = new YKDirector(this);
        Scene scene = Scene.node(new GameStarOpen());
        director.push(scene);
        main = this;
        setContentView(director);


        // Saved game data is loaded before the SDK starts and before music is set up.
        GameData.getInstace().load();
        GameInterface.initializeApp(instance);
        YKMusicManage.Music music = YKMusicManage.sharedScheduler().creat((short) 0, YKDirector.sharedDirector().getActivity(), 0);
        // When the SDK reports music disabled, the track is still prepared but paused once ready,
        // and both the music and sound managers are switched off.
        if (!GameInterface.isMusicEnabled()) {
            // The listener is set before prepare() so that the loop flag and pause are applied
            // once the track is ready.
            music.setOnPreparedMusicListener(new YKMusicManage.Music.OnPreparedMusicListener() {
                @Override
                public void onPrepared(YKMusicManage.Music music) {
                    music.setLoop(true);
                    music.pause();
                }
            });
            music.prepare();
            YKMusicManage.sharedScheduler().setOpen(false);
            YKMusicManage.sharedScheduler().setOpen(YKMusicManage.sharedScheduler().isOpen());
            YKSoundManage.sharedScheduler().setOpen(false);
            YKSoundManage.sharedScheduler().setOpen(YKSoundManage.sharedScheduler().isOpen());
        } else {
            // Otherwise the track loops and plays as soon as preparation finishes.
            music.setOnPreparedMusicListener(new YKMusicManage.Music.OnPreparedMusicListener() {
                @Override
                public void onPrepared(YKMusicManage.Music music) {
                    music.setLoop(true);
                    music.start();
                }
            });
            music.prepare();
        }
    }

    /**
     * Shows a title-less dialog whose background is image bid, with a confirm button (image tid,
     * listener) and a cancel button (image cancel, clistener). The button offsets are
     * screen-scaled padding: 50 units down for both, plus 200 units right for cancel.
     */
    public void showPicDialog(Context context, int bid, int tid, OnClickListener listener,int cancel,OnClickListener clistener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        RelativeLayout relativeLayout=new RelativeLayout(context);
        Drawable bd = new BitmapDrawable(YKImage.getSImageForID(bid).getImage());
        relativeLayout.setBackgroundDrawable(bd);

        ImageButton button = new ImageButton(context);
        Drawable tbv = new BitmapDrawable(YKImage.getSImageForID(tid).getImage());
        button.setBackgroundDrawable(tbv);
        button.setPadding(0, (int) Tools.scaleSzieY(50), 0, 0);
        button.setOnClickListener(listener);
        relativeLayout.addView(button);

        ImageButton cimg = new ImageButton(context);
        Drawable ctbv = new BitmapDrawable(YKImage.getSImageForID(cancel).getImage());
        cimg.setBackgroundDrawable(ctbv);
        cimg.setPadding((int)Tools.scaleSzieX(200),(int)Tools.scaleSzieY(50), 0,0);
        cimg.setOnClickListener(clistener);
        relativeLayout.addView(cimg);

        // The window feature must be requested before the dialog is shown, because it has to be
        // set before any content is installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // This runs after show(), so the custom layout replaces the content the alert dialog
        // installs while being shown.
        dialog.setContentView(relativeLayout);


    }

    public void exitGame() {
        GameInterface.exit(this, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                MainActivity.this.finish();
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onCancelExit() {
                Toast.makeText(MainActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void moreGame() {
        GameInterface.viewMoreGames(this);
    }

    /**
     * Starts an SDK purchase for pricePoint and reports the outcome to handler: code 1 gives true,
     * codes 2 and 3 give false, and any other code never calls handler.
     */
    public void doBilling(String pricePoint, final PayHandler handler) {
        GameInterface.doBilling(this, 2, 2, pricePoint, null,
                new GameInterface.IPayCallback() {
                    @Override
                    public void onResult(int resultCode, String billingIndex, Object obj) {
                        // 1: success, 2: failed, 3: cancelled
                        switch (resultCode) {
                            case 1:
                                handler.handler(true);
                                break;
                            case 2:
                                handler.handler(false);
                                break;
                            case 3:
                                handler.handler(false);
                                break;
                            default:
                                break;
                        }

                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (director != null)
            director.onExit();
        // The process is killed right after the director's exit, so no shared state survives into
        // a later launch.
        Process.killProcess(Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (director != null)
            director.onPause();

        // Sound and music are paused here but not resumed in onResume or on focus gain.
        YKSoundManage.sharedScheduler().pause();
        YKMusicManage.sharedScheduler().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (director != null)
                director.onResume();
        } else {
            if (director != null)
                director.onPause();

        }
    }

}
