/*
 * Opening layer that centers itself on screen, accepts touch input and pushes a new scene holding
 * GameOpen behind a fade through black as soon as it enters. Its touch handlers return true
 * without doing anything else. The back key instead opens a dialog that asks the player to confirm
 * leaving the game.
 */
package hll.dgs.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;

import hll.dgs.view.GameOpen;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.transitions.FadeTransition;

public class GameStarOpen extends YKLayer {
    int titlex = 350;
    int titley = -200;
    Bitmap titleBitmap;
    float t = 0;
    int spritex;
    int spritey;
    public static int[][] movePath;//存放数据
    int strNum;
    int pathIndex =0;
    public GameStarOpen() {
    	Log.e("场景切换","GameStarOpen()");
        peizhi();
        starShow();
       
    }
    /**
     * An anchor of 0.5, 0.5 placed at the half-screen values puts the layer's center at the screen
     * center.
     */
    public void peizhi() {
        setAnchorPoint(0.5f, 0.5f);
        setPosition(Tools.SCREEN_WIDTH_H,Tools.SCREEN_HEIGHT_H);
        // 允许触屏
        isRegisterWithTouch = true;
    }
    public void starShow() {
    }
    public void change(float xx, float yy) {
    	
    }
   
    @Override
    public boolean onTouchDown(MotionEvent event) {
        return true;
    }
    @Override
    public boolean onTouchMove(MotionEvent event) {
        return true;
    }
    @Override
    public boolean onTouchUp(MotionEvent event) {
        return true;
    };

    @Override
    public void onExit() {
    	System.out.println("onExit()");
        super.onExit();
    }
    @Override
	public void onEnter() {
    	super.onEnter();
    	Scene scene = Scene.node(new GameOpen());
        FadeTransition transition = FadeTransition.transition(1, scene,Color.BLACK);
        YKDirector.sharedDirector().push(transition);
	}
    @Override
    public boolean onTouchBack(){
    	AlertDialog dialog = new AlertDialog.Builder(YKDirector
    			.sharedDirector().getActivity()).create();
    	dialog.setMessage("确定退出游戏?");
    	// The confirm button finishes the activity held by the director.
    	dialog.setButton("确定", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			// 确定按钮
    			 YKDirector
    			 .sharedDirector().getActivity().finish();
    		}
    	});
    	// The cancel button only dismisses the dialog and leaves the game running.
    	dialog.setButton2("取消", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			// 取消按钮
    			dialog.cancel();
    		}
    	});
    	dialog.setTitle("退出");
    	dialog.show();
    	return true;
    }
    
    @Override
    public void visit(Canvas canvas) {
        super.visit(canvas);
    }
    
   
}
