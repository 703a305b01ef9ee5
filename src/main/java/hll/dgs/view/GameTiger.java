/*
 * Runs a three-card reward round over a GamePlay: the cards slide in face-up, flip, shuffle on
 * screen and wait for a pick. real holds the card nodes and ids holds the reward kinds still
 * unclaimed; giveCard removes the kind it hands out, and a second pick draws from the rest.
 * eatCard credits each reward to play.data and saves, and toEnd removes the layer and resumes
 * play.
 */
package hll.dgs.view;

import android.graphics.Color;
import android.view.MotionEvent;

import game.data.GD;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.MoveTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKRect;
import kxyfyh.yk.transitions.FadeTransition;

public class GameTiger extends YKLayer{
	GamePlay play;
	YKRect rect;
	boolean canTouch;
	/**
	 * 0 before the first pick and 2 after it; at 2 a tap opens CJSecond instead.
	 */
	byte step;
	TigerCard[] real;
	Vector<Byte> ids;
	public GameTiger(GamePlay play){
		this.play=play;
		
		rect=new YKRect(0, 0, getWidth(), getHeight(), true, Color.argb(192, 0, 0, 0), Color.WHITE);
		rect.setPosition(0, 0);
		addChild(rect);
		
		canTouch=false;
		step=0;
		real=new TigerCard[3];
		ids=new Vector<Byte>();
		
		initCard();
		
		resetCard();
		
		play.addChild(this, 1001, 1001);
	}
	
	public void initCard(){
		TigerCard tc;
		
		// Card 0 is always ID_宝石; card 1 is ID_金币 or ID_冷却 and card 2 is ID_血 or ID_魔, at even
		// odds; ids records them in that order.
		tc=new TigerCard(TigerCard.ID_宝石,play);
		tc.setOffPosition(Tools.scaleSzieX(-265), Tools.scaleSzieY(358));
		tc.runAction(MoveTo.action(2, Tools.scaleSzieX(-265), 0));
		addChild(tc,10,1);
		real[0]=tc;
		ids.add(tc.getID());
		
		if(Tools.nextInt(2)==0)
			tc=new TigerCard(TigerCard.ID_金币,play);
		else
			tc = new TigerCard(TigerCard.ID_冷却, play);
		tc.setOffPosition(0, Tools.scaleSzieY(-358));
		tc.runAction(MoveTo.action(2, 0, 0));
		addChild(tc,10,2);
		real[1]=tc;
		ids.add(tc.getID());
		
		if(Tools.nextInt(2)==0)
			tc=new TigerCard(TigerCard.ID_血,play);
		else 
			tc = new TigerCard(TigerCard.ID_魔, play);
		tc.setOffPosition(Tools.scaleSzieX(265), Tools.scaleSzieY(358));
		tc.runAction(MoveTo.action(2, Tools.scaleSzieX(265), 0));
		addChild(tc,10,3);
		real[2]=tc;
		ids.add(tc.getID());
	}
	
	public void resetCard(){
		// The 3 second delay covers the 2 second slide-in; cards 0 and 2 then pass through the
		// centre and back in 1.5 seconds, so picks open about 4.5 seconds after construction.
		runAction(Sequence.actions(DelayTime.action(3), CallFunR.action(new CallFunR.Run() {
			@Override
			public void start(YKNode node) {
				for(int i=0;i<real.length;i++)
					real[i].ST(TigerCard.ST_反面);
				real[0].runAction(Sequence.actions(MoveTo.action(0.5f, 0, 0),DelayTime.action(0.5f), MoveTo.action(0.5f, Tools.scaleSzieX(-265), 0)));
				real[2].runAction(Sequence.actions(MoveTo.action(0.5f, 0, 0),DelayTime.action(0.5f), MoveTo.action(0.5f, Tools.scaleSzieX(265), 0),
						CallFunR.action(new CallFunR.Run() {
							@Override
							public void start(YKNode node) {
								canTouch=true;
							}
						})));
			}
		})));
	}
	
	public boolean onTouchDown(MotionEvent e) {
		return true;
	}
	
	public boolean onTouchMove(android.view.MotionEvent e) {
		return true;
	}
	
	public boolean onTouchUp(MotionEvent e) {
		if(canTouch)
		{
			float xp=e.getX()-Tools.SCREEN_WIDTH_H;
			float yp=e.getY()-Tools.SCREEN_HEIGHT_H;
			for(int i=0;i<real.length;i++){
				// Takes the first unrevealed card within 100 scaled units of the touch, after the
				// touch is shifted by half the screen size.
				if(!real[i].isOver()&&Math.hypot(real[i].getPositionX()-xp, real[i].getPositionY()-yp)<100*Tools.scalex)
				{
					if(step==2)
					{
						addSecond(i);
						break;
					}
					giveCard(i);
					break;
				}
			}
			return true;
		}
		else
			return true;
	}
	
	public void giveCard(int i){
		// The reward ignores which card was tapped: n 0-9 gives ids[0], n 90-99 gives ids[1], and
		// anything else gives ids[2]. Removing it leaves the two unclaimed kinds; e.g. ids [宝石,
		// 金币, 血] with n=50 shows 血 and leaves [宝石, 金币].
		int n=Tools.nextInt(100);
		if(n<10){
			real[i].changeID(ids.get(0));
			real[i].setOver(true);
			eatCard(ids.remove(0));
			is第二种是=false;
		}else if(n>89){
			real[i].changeID(ids.get(1));
			real[i].setOver(true);
			eatCard(ids.remove(1));
			is第二种是=false;
		}else{
			real[i].changeID(ids.get(2));
			real[i].setOver(true);
			eatCard(ids.remove(2));
			is第二种是=true;
		}
		step=2;
	}
	
	/**
	 * True after the 80% case of giveCard; it sets the odds of the second pick.
	 */
	boolean is第二种是;
	public void giveSecond(int i){
		if(play.data.num_宝石<1)
		{
			play.isFirst=false;
			Scene scene=Scene.node(new GameShop(play.defenerID,false));
			YKDirector.sharedDirector().push(FadeTransition.transition(1.0f, scene,Color.BLACK));
		}
		else{
			canTouch=false;
			// The spent 宝石 is persisted by the save call in eatCard.
			play.data.num_宝石--;
			// After the 80% case the two remaining kinds have even odds; otherwise ids[0] wins 12%
			// and ids[1] wins 88%.
			if(is第二种是){
				real[i].changeID(ids.get(Tools.nextInt(2)));
				eatCard(real[i].getID());
			}
			else
			{
				if(Tools.nextInt(100)<12){
					real[i].changeID(ids.get(0));
					eatCard(real[i].getID());
				}else{
					real[i].changeID(ids.get(1));
					eatCard(real[i].getID());
				}
			}
			runAction(Sequence.actions(DelayTime.action(0.2f), CallFunR.action(new CallFunR.Run() {
				@Override
				public void start(YKNode node) {
					toEnd();
				}
			})));
		}
	}
	
	public void eatCard(byte kind){
		// Adds NUM[kind] to the matching counter, e.g. 2000 money for ID_金币; an unknown kind
		// changes nothing but still saves and refreshes.
		switch(kind){
		case TigerCard.ID_宝石:
			play.data.num_宝石+=TigerCard.NUM[kind];
			break;
		case TigerCard.ID_金币:
			play.data.money+=TigerCard.NUM[kind];
			break;
		case TigerCard.ID_冷却:
			play.data.num_冷却+=TigerCard.NUM[kind];
			break;
		case TigerCard.ID_血:
			play.data.num_治疗+=TigerCard.NUM[kind];
			break;
		case TigerCard.ID_魔:
			play.data.num_魔法+=TigerCard.NUM[kind];
			break;
		}
		play.data.save();
		play.upNums();
	}

	public void addSecond(int i){
		setRegisterWithTouch(false);
		addChild(new CJSecond(this,i), 1001,3000);
	}
	
	public void toEnd(){
		play.removeChild(this,true);
		play.setRegisterWithTouch(true);
		play.resumeAllNode(play);
	}
	
	public void onEnter() {
		super.onEnter();
		registerWithTouch();
		if(play.isFirst)
		{
			// The dim overlay fades in only when play.isFirst is set; otherwise it shows at once.
			rect.setOpacity(0);
			rect.runAction(FadeIn.action(0.5f));
		}
	}
	
	@Override
	public void onExit() {
		super.onExit();
		YKImage.removeImage(
				GD.UI_宝石牌,
				GD.UI_金币牌,
				GD.UI_血牌,
				GD.UI_魔法牌,
				GD.UI_工具牌,
				GD.UI_牌反面);
	}
}
