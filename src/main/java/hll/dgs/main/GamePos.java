/*
 * Fixed screen coordinates for placing units, walls, attack points and tap targets, plus the enemy
 * id used for each ranking level. Each coordinate passes once through Tools.scaleSzieX or
 * scaleSzieY when the class is first initialized, so it keeps the scale in effect at that time.
 * POSINDEX, POS_城墙 and POS_攻击点 each hold three entries, and the first two entries of each are
 * identical.
 */
package hll.dgs.main;

import android.graphics.PointF;

import kxyfyh.tool.Tools;

public class GamePos { 
  /**
   * Four (x, y) pairs; each row is 25 further left and 85 larger in y than the one before.
   */
  private static final float POS_FIPER[][] = {{Tools.scaleSzieX(-290),Tools.scaleSzieY( -35.0f)},//兵初始位置
	  {Tools.scaleSzieX(-315),Tools.scaleSzieY(50)},
	  {Tools.scaleSzieX(-340),Tools.scaleSzieY(135)},
	  {Tools.scaleSzieX(-365),Tools.scaleSzieY(220)},};
  private static final float POS_SEPER[][] = {{Tools.scaleSzieX(-290),Tools.scaleSzieY( -35)},
	  {Tools.scaleSzieX(-315),Tools.scaleSzieY(50)},
	  {Tools.scaleSzieX(-340),Tools.scaleSzieY(135)},
	  {Tools.scaleSzieX(-365),Tools.scaleSzieY(220)},};
  private static final float POS_THPER[][] = {{Tools.scaleSzieX(-192),Tools.scaleSzieY( -31)},
	  {Tools.scaleSzieX(-219),Tools.scaleSzieY(40)},
	  {Tools.scaleSzieX(-254),Tools.scaleSzieY(127)},
	  {Tools.scaleSzieX(-287),Tools.scaleSzieY(222)},};
  public static final float POSINDEX[][][] = {POS_FIPER,POS_SEPER,POS_THPER};
  public static final PointF POS_城墙[] = {new PointF(Tools.scaleSzieX(-234),Tools.scaleSzieY(88)),
	  new PointF(Tools.scaleSzieX(-234),Tools.scaleSzieY(88)),
	  new PointF(Tools.scaleSzieX(-134),Tools.scaleSzieY(88))};//城墙位置
  
  /**
   * Indexed as [entry][pair][4]. Every value in it goes through scaleSzieX, even though the table
   * mixes four numbers per row.
   */
  public static final float[][][] POS_攻击点 = {{{Tools.scaleSzieX(-98),Tools.scaleSzieX(-123),Tools.scaleSzieX(-129),Tools.scaleSzieX(-166)},
	  {Tools.scaleSzieX(-98),Tools.scaleSzieX(-123),Tools.scaleSzieX(-129),Tools.scaleSzieX(-150)}},//攻击位不一样
	  {{Tools.scaleSzieX(-98),Tools.scaleSzieX(-123),Tools.scaleSzieX(-129),Tools.scaleSzieX(-166)},
	  {Tools.scaleSzieX(-98),Tools.scaleSzieX(-123),Tools.scaleSzieX(-129),Tools.scaleSzieX(-150)}},//攻击位不一样
	  {{Tools.scaleSzieX(12),Tools.scaleSzieX(-13),Tools.scaleSzieX(-29),Tools.scaleSzieX(-66)},
	  {Tools.scaleSzieX(12),Tools.scaleSzieX(-13),Tools.scaleSzieX(-29),Tools.scaleSzieX(-50)}}};//攻击位不一样
  /**
   * Seven tap points: the first three lie at y -189 and the last four at y 189, about 87 to 89
   * apart in x.
   */
  public static final PointF[] POS_点击点 = {new PointF(Tools.scaleSzieX(-276),Tools.scaleSzieY(-189)),//点击位
	  new PointF(Tools.scaleSzieX(-189),Tools.scaleSzieY(-189)),
	  new PointF(Tools.scaleSzieX(-102),Tools.scaleSzieY(-189)),
	  new PointF(Tools.scaleSzieX(122),Tools.scaleSzieY(189)),
	  new PointF(Tools.scaleSzieX(210),Tools.scaleSzieY(189)),
	  new PointF(Tools.scaleSzieX(298),Tools.scaleSzieY(189)),
	  new PointF(Tools.scaleSzieX( 387),Tools.scaleSzieY(189))};
  /**
   * Thirty entries, five per id from 2 to 7, so index i maps to 2 + i/5; index 12 gives 4.
   */
  public static final byte[] RANKENEMYID = {2,2,2,2,2,3,3,3,3,3,4,4,4,4,4,5,5,5,5,5,6,6,6,6,6,7,7,7,7,7};  
}
