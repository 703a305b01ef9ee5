/*
 * Shows a purchase panel on top of another layer: a background image, six prices drawn as digit
 * images, and six tap zones that line up with them. Touches are converted to centre-relative
 * coordinates on release. A round close button either asks a GamePlay owner to end the purchase
 * after 0.1 s or detaches this panel from its owner. A tap in a row passes that row's index to
 * conect. onExit frees the digit and panel images.
 */
package hll.dgs.view;

import android.graphics.PointF;
import android.view.MotionEvent;

import game.data.GD;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.type.GTString;

public class GameRMB extends YKLayer {

	YKLayer layer;
	public GameRMB(YKLayer layer){
		
		this.layer = layer;
		
		addChild(YKSprite.getSSprite(GD.中途菜单_购买界面));
		
		// price must be filled before initNum reads its length. Its index order matches touchP:
		// 0–2 are the left column from top to bottom, and 3–5 the right column.
		price = new byte[6];
		price[0]=2;
		price[1]=4;
		price[2]=6;
		price[3]=4;
		price[4]=4;
		price[5]=4;
		
		// The digits '0' to '9' map in order to the 钱数 images. onExit frees the same images.
		gtm_钱 =new GTString.Manage("0123456789",
				GD.UI_中菜单游戏界面_钱数_0,GD.UI_中菜单游戏界面_钱数_1,
				GD.UI_中菜单游戏界面_钱数_2,GD.UI_中菜单游戏界面_钱数_3,
				GD.UI_中菜单游戏界面_钱数_4,GD.UI_中菜单游戏界面_钱数_5,
				GD.UI_中菜单游戏界面_钱数_6,GD.UI_中菜单游戏界面_钱数_7,
				GD.UI_中菜单游戏界面_钱数_8,GD.UI_中菜单游戏界面_钱数_9);
		touchP = new PointF[]{
			new PointF(Tools.scaleSzieX(-95), Tools.scaleSzieY(-69)),
			new PointF(Tools.scaleSzieX(-95), Tools.scaleSzieY(42)),
			new PointF(Tools.scaleSzieX(-95), Tools.scaleSzieY(159)),
			new PointF(Tools.scaleSzieX(285), Tools.scaleSzieY(-69)),
			new PointF(Tools.scaleSzieX(285), Tools.scaleSzieY(42)),
			new PointF(Tools.scaleSzieX(285), Tools.scaleSzieY(159))
		
		};
		initNum();
		
		
		registerWithTouch();
		
	}
	GTString.Manage gtm_钱;
	public void initNum(){
		
		// Index i<3 goes in the left column at row i, otherwise in the right column at row i-3.
		// For i=4 that is x=scaled 326 and y=scaled(-66)+scaled(115), the second row. The left
		// anchor makes the digits grow rightward from that point.
		for(int i=0;i<price.length;i++){
			GTString text = gtm_钱.creatString();
			text.setAnchorPoint(0, 0.5f);
			text.setPosition(i<3?Tools.scaleSzieX(-52):Tools.scaleSzieX(326),
					i<3?Tools.scaleSzieY(-66)+Tools.scaleSzieY(115)*i
					:Tools.scaleSzieY(-66)+Tools.scaleSzieY(115)*(i-3));
			text.setValue(price[i]);
			addChild(text,100);
		}
	}
	public void conect(int index) {
	}
	byte[] price;
	PointF[] touchP;
	public boolean onTouchDown(MotionEvent event){
		
		return true;
	}
	
	public boolean onTouchMove(MotionEvent event){
		
		return true;
	}
	@Override
	public boolean onTouchUp(MotionEvent e) {


		// Subtracting half the screen size gives coordinates relative to the screen centre, the
		// same frame used by touchP and the close button.
		float xp = e.getX()-Tools.SCREEN_WIDTH_H;
		float yp = e.getY()-Tools.SCREEN_HEIGHT_H;
		
		// The close button is a circle centred at scaled (371, -179) with radius scalex*68.
		if (Math.hypot(xp-Tools.scaleSzieX(371),yp-Tools.scaleSzieY(-179))<Tools.scalex*68) {
			if(layer instanceof GamePlay){
			runAction(Sequence.actions(
					DelayTime.action(0.1f), 
					CallFunR.action(new CallFunR.Run() {
						
						@Override
						public void start(YKNode node) {
							((GamePlay) layer).endBuy();//继续
						}
					})
			));
			}else{
				layer.removeChild(this, true);
			}
			return true;
		}
		for(int i=0;i<touchP.length;i++){
			
			// Each row is a box 140 wide and 40 high around its touchP point, with both
			// half-extents scaled by scalex. The first box that matches wins.
			if(Math.abs(xp-touchP[i].x)<Tools.scalex*70
					&&Math.abs(yp-touchP[i].y)<Tools.scalex*20){
				
				conect(i);
				return true;
			}
		}
		// Touches outside every zone are still reported as handled.
		return true;
	}
	@Override
	public void onEnter(){
		super.onEnter();
		
	}
	@Override
	public void onExit() {
		super.onExit();
		YKImage.removeImage(GD.UI_中菜单游戏界面_钱数_0,GD.UI_中菜单游戏界面_钱数_1,GD.UI_中菜单游戏界面_钱数_2,
				GD.UI_中菜单游戏界面_钱数_3,GD.UI_中菜单游戏界面_钱数_4,GD.UI_中菜单游戏界面_钱数_5,
				GD.UI_中菜单游戏界面_钱数_6,GD.UI_中菜单游戏界面_钱数_7,GD.UI_中菜单游戏界面_钱数_8,
				GD.UI_中菜单游戏界面_钱数_9,GD.中途菜单_购买界面);
	}
}
