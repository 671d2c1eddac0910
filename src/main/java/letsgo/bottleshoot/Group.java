/*
 * Draws and updates a bottle-shooting game's screens: draw() runs once per frame, increments
 * counter and picks the view from M.GameScreen (logo, menu, play, game over, win, high score).
 * During play, DrawGamePlay first calls gameLogic, which moves the papers, checks hits on bottles,
 * scores, moves the shield between bottles and runs the timer, and then draws the scene from back
 * to front. TouchEvent sends input to a handler chosen by the same screen number; handlers set
 * menu selection, start play, or throw a paper from a swipe. All state is shared through the
 * GameRenderer mGR and static fields of M.
 */
package letsgo.bottleshoot;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh 
{
	/**
	 * x and y hold the touch-down pixel position, then after ACTION_UP the start-minus-end drag;
	 * angle is that drag's direction in degrees.
	 */
	int x, y, angle;
	/**
	 * Frame count, raised on every draw; it times the logo, the paper animation, star growth and
	 * the star rotation.
	 */
	int counter = 0;
	float cx, cy;
	/**
	 * Paper-ball animation frame, advanced every second play frame and used modulo
	 * mTex_PaperBall.length.
	 */
	int papermove = 0;
	/**
	 * True for the frame in which a full bottle reset happened, so that frame's collision loop is
	 * skipped; cleared once any bottle is not blasted.
	 */
	boolean isResetBottle = false;
	/**
	 * Frames spent with every bottle blasted; the bottles are reset after more than 30.
	 */
	int resetBottelCounter = 0 ;
	boolean[] loadimag = new boolean[5];
	/**
	 * Set when a hit scores, so both collision loops stop after one hit per frame; cleared when
	 * the outer loop breaks.
	 */
	boolean isTouch = false;
	float vx = 0.01f;
	float x1 = -0.5f;
	float x2 = 0.15f;
	float x3 = 0.8f;

	GameRenderer mGR = null;

	public Group(GameRenderer _GameRenderer)
	{
     mGR = _GameRenderer;    
   
	}
	
  void setting()
  {
	  switch (GameRenderer.mStart.change) 
		{
		
		}
  }
	
	@Override
	public void draw(GL10 gl) 		 
	{
		
		// Counter rises before dispatch, so the logo stays until counter passes 100 and frame 101
		// switches to menu screen 3.
		counter++;
		switch (M.GameScreen)
		{
			case 0: DrawTextureS(gl, mGR.mImg_Logo, 0,0, 1.00f);
			if(counter >100)
			M.GameScreen=3;
			break;
			
			case 2: DrawGamePlay(gl);  break;
			
			case 3: 
			      
			for(int i=0;i < mGR.mBottle .length;i++) 
				{
					// Break frames advance only until breakcounter reaches 25, as during play.
					if(mGR.mBottle[i].breakcounter <25)
			            mGR.mBottle[i].updateBreak();
					
					DrawTexture(gl, mGR.mImg_BottleBreak[mGR.mBottle[i].imgNo][ mGR.mBottle[i].breakcounter],
							mGR.mBottle[i].x, mGR.mBottle[i].y + .15f);
				}
			 DrawTexture(gl, mGR.mTex_PaperBall[papermove%  mGR.mTex_PaperBall.length ], 0, -0.9f);
						         
					
				DrawTexture(gl, mGR.mImg_MenuBg, 0, 0.0f);
				DrawTexture(gl, mGR.mImg_Play, -.5f, -0.1f);
				DrawTexture(gl, mGR.mImg_Continue, -.5f, -0.3f);
				DrawTexture(gl, mGR.mImg_HighScore, -.5f, -0.5f);
				DrawTexture(gl, mGR.mImg_More, -.5f, -.7f);
				DrawTexture(gl, mGR.mImg_Exit, -.5f, -.9f);
				
				if (M.isSoundOn)
					DrawTextureS(gl, mGR.mImg_Soundon, .8f, .8f, 0.7f);
				else
					DrawTextureS(gl, mGR.mImg_Soundoff, .8f, .8f, 0.7f);
			    break;			
		    
		  
			case 4: 
				// nichey moves the result layout down 0.20, so the button sits at y -0.45, the
				// spot HandleOver tests.
				float nichey=0.20f;
				DrawTexture(gl, mGR.mImg_MenuBg, 0.0f, 0.0f);
				DrawTexture(gl, mGR.mImg_GameOver, 0, 0.3f-nichey);
				DrawTextureS(gl, mGR.mImg_Score, -0.18f, 0.1f-nichey, 0.6f);
				DrawTextureS(gl, mGR.mImg_best, -0.25f, -0.05f-nichey, 0.6f);
				if(mGR.mMenuSel != 1)
					DrawTexture(gl, mGR.mImg_Replay, 0.0f, -0.25f-nichey);
					else
					DrawTextureS(gl, mGR.mImg_Replay, 0.0f, -0.25f-nichey, 1.2f);
							
				  
				drawNumber(gl, mGR.mScore + "", 0.10f, 0.1f-nichey);
				drawNumber(gl, mGR.mHscore + "", 0.10f, -0.05f-nichey);
				
		    break;
		    
			// Win screen, same layout and button position as game over.
			case 9:
				nichey=0.20f;
				DrawTexture(gl, mGR.mImg_MenuBg, 0.0f, 0.0f);
				DrawTexture(gl, mGR.mImg_GameWin,0, 0.3f-nichey );
				DrawTextureS(gl, mGR.mImg_Score, -0.18f, 0.1f-nichey, 0.6f);
				DrawTextureS(gl, mGR.mImg_best, -0.25f, -0.05f-nichey, 0.6f);
				if(mGR.mMenuSel != 1)
					DrawTexture(gl, mGR.mImg_cont, 0.0f, -0.25f-nichey);
					else
					DrawTextureS(gl, mGR.mImg_cont, 0.0f, -0.25f-nichey, 1.2f);
				
				drawNumber(gl, mGR.mScore + "", 0.10f, 0.1f-nichey);
				drawNumber(gl, mGR.mHscore + "", 0.10f, -0.05f-nichey);

				break;
			
			// High-score screen; TouchEvent has no case for 10, so touches here do nothing.
			case 10:
				DrawTexture(gl, mGR.mImg_MenuBg, 0.0f, 0.0f);
				DrawTextureS(gl, mGR.mImg_best, -0.20f, -0.05f, 0.6f);
				drawNumber(gl, mGR.mHscore + "", 0.15f, -0.05f);
				break;
			
		}
     }
      
        
   /**
    * Runs once per play frame, before drawing; the steps depend on this order: papers move, hits
    * resolve, labels update, combo counters and shield move, bottles reset, then the timer.
    */
   void  gameLogic(){
	   
	   
	   for(int i = 0; i < mGR.mPaper.length; i++)
		 {
		   // counter%1 is always zero, so every paper updates every frame.
		   if(counter%1==0)
		   mGR.mPaper[i].Update();
		 }
	   
	   if(counter%2==0)
	   papermove++;
		
		//paper to bottle collision
		if(!isResetBottle)
	 for(int i = 0; i < mGR.mBottle.length; i++)
		 {
		
		for(int j = 0; j < mGR.mPaper.length; j++)
		{
			// Each paper is tested as a point against a box of the bottle image's half extents;
			// the negative radius shrinks the box by 0.01 per side.
			if (CircRectsOverlap(mGR.mBottle[i].x, mGR.mBottle[i].y,  mGR.mImg_bottel[0].width()/2.0f,( mGR.mImg_bottel[0].Height()/2.0f)  ,  
			mGR.mPaper[j].x, mGR.mPaper[j].y, -0.01f)  )
			{	
				
				// Hits need depth z strictly between 0.10 and 0.25, the band in which DrawGamePlay
				// draws papers behind the bottles.
				if( mGR.mPaper[j].z < 0.25f ) 
				if( mGR.mPaper[j].z > 0.10f )
				if(!mGR.mBottle[i].isBlaston || !mGR.mBottle[i].isBlastoff )
				if(!isResetBottle)
				{
					if( !mGR.mBottle[i].isSafe)
		          {
						mGR.mBottle[i].isBlaston = mGR.mBottle[i].isBlastoff = true;
					mGR.mPaper[j].throug = false;
					mGR.mPaper[j].z = 0;
					
					// Score grows by the bottle's index: bottle 0 adds nothing, bottle 3 adds 3.
					mGR.mScore = mGR.mScore + (i);
					
					Blood_Reset(mGR.mBottle[i].x, mGR.mBottle[i].y);
					// countershoot picks the glass sound: 0 or 3 the first, 1 or 4 the second, 2
					// the third.
					if(mGR.countershoot == 0 || mGR.countershoot == 3 )
					M.sound4(mGR.mContext, R.drawable.glass);
				
					if(mGR.countershoot == 1 || mGR.countershoot == 4 )
					M.sound5(mGR.mContext, R.drawable.glass1);
					 
					if(mGR.countershoot == 2 )
					M.sound6(mGR.mContext, R.drawable.glass2);
					  
					
					isTouch = true;
					// countershoot counts toward the Good label (reset at 4); countershoot1 counts
					// toward Perfect (at 10).
					mGR.countershoot++;
					mGR.countershoot1++;
		         }
					else
					{
						// safe bottle: bounce the paper back
						mGR.mPaper[j].vy *= -1.0f;
						mGR.mPaper[j].vz *= -1.0f;
					
					}
					// Leaves only the paper loop; the check after it leaves the bottle loop.
					if(isTouch)
					break;
				}
			}
			
		}
		if(isTouch)
		{
			isTouch = false;
			break;
		}
			

		}
		
		for(int i=0;i< mGR.mLable.length;i++)
		{
			if(mGR.mLable[i].isvisible)
				mGR.mLable[i].update();
		
		
		}
		
		// After ten hits countershoot was reset at 4 and 8, so it holds 2 and is cleared here with
		// countershoot1 as label 1 (Perfect) shows.
		if(mGR.countershoot == 4)
		 {
			 mGR.mLable[0].isvisible = true;
			 mGR.countershoot = 0;
		} 
		 if(mGR.countershoot1 == 10)
		 {
			 mGR.countershoot = 0;
			 mGR.countershoot1 =0;
			 mGR.mLable[1].isvisible = true;
		 }
		 
		 
		 int k=0;
		 // A shielded bottle counts frames; every 120th frame its shield moves to a random bottle,
		 // which may be the same one. k counts blasted bottles.
		 for(int i = 0; i < mGR.mBottle.length; i++)
		 {
			
		  if(mGR.mBottle[i].isSafe)
			{
			   mGR.mBottle[i].protectoion_Counter++;
				
			    if(mGR.mBottle[i].protectoion_Counter%120 == 0 )
			     {
			       mGR.mBottle[i].isSafe = false;
			       // nextInt()%length lies in -(length-1)..length-1, so abs gives a valid index.
			       mGR.mBottle[Math.abs(M.mRand.nextInt()% mGR.mBottle.length)].isSafe = true;
			      }
		     }
		   if(mGR.mBottle[i].isBlastoff)
		     k++;
		 }
		  // Once every bottle is blasted, the 31st such frame resets them, zeroes mStar so the
		  // stars show again, and sets isResetBottle.
		  if(k == mGR.mBottle.length)
			{
			  resetBottelCounter++;
			 if(resetBottelCounter > 30)
			 {
		     isResetBottle= true;
			 mGR.mStar=0;
		     mGR.ResetBottel();
		     resetBottelCounter = 0;
			 }
		  }
			 else
			 isResetBottle= false;
		  
			
		// Game Time logic-------
		mGR.time_counter++;
		// time drops by one every time_counter_deppend frames. Below zero, the level is won only
		// if the score beats mLastScore + target strictly: with 20 and 20, a score of 41 wins and
		// 40 goes to game over.
		if(mGR.time_counter%mGR.time_counter_deppend == 0)
		{
		mGR.time -= 1; 
        }
		if (mGR.time < 0) 
		{
			if(mGR.mScore >(mGR.mLastScore + mGR.target))
			{
				M.GameScreen = 9;				           
				mGR.mLastScore = mGR.mScore;
				if(mGR.mHscore < mGR.mScore)
					mGR.mHscore = mGR.mScore;
			}
			else 
			M.GameScreen = 4;
			
		}
		  
		// Stars are drawn while mStar is below 12, about 36 frames after a reset.
		if(counter%3 == 0)
		mGR.mStar++;
		  
	}
    
	

/**************************************
* @Explain Begin GamePlay 
* @param GL10
* @ReturnType no return type
**************************************/
	void DrawGamePlay(GL10 gl) 
	{
		// Logic runs first so drawing shows this frame's state.
		gameLogic();
		DrawTexture(gl, mGR.mImg_GameBG, 0, 0);   
		
		
		DrawTexture(gl, mGR.mTex_PaperBall[papermove%  mGR.mTex_PaperBall.length ], 0, -0.9f);
				
		for(int i = 0; i < mGR.mPaper.length; i++)
		{
			// Papers with z in (0.1, 0.25) are drawn before the bottles, so they look behind them.
			if(mGR.mPaper[i].throug)
				if( mGR.mPaper[i].z < 0.25f ) 
				if( mGR.mPaper[i].z > 0.1 ) 
		    	DrawTextureS(gl, mGR.mTex_PaperBall[0], mGR.mPaper[i].x, mGR.mPaper[i].y, 
			  mGR.mPaper[i].z);
					
		}
				
		for(int i = 0; i < mGR.mBottle.length; i++)
		{
			
			// An intact bottle gets its image, two rotating stars and the shield overlay; a
			// blasted one plays its break frames, raised by 0.15.
			if(!mGR.mBottle[i].isBlastoff && !mGR.mBottle[i].isBlaston)
			{
			DrawTexture(gl, mGR.mImg_bottel[mGR.mBottle[i].imgNo],  mGR.mBottle[i].x , mGR.mBottle[i].y );
			
			if(mGR.mStar < 12)
			{
				DrawTextureR(gl, mGR.mImg_Star,  mGR.mBottle[i].x , mGR.mBottle[i].y ,counter);
				DrawTextureR(gl, mGR.mImg_Star2,  mGR.mBottle[i].x , mGR.mBottle[i].y -.1f,counter);
				
			}
			if(mGR.mBottle[i].isSafe)
			DrawTexture(gl, mGR.mImg_BottleSafe,  mGR.mBottle[i].x , mGR.mBottle[i].y );
			
			
			} 
			else
			 {
				if(mGR.mBottle[i].breakcounter <25)
					          mGR.mBottle[i].updateBreak();
				
				DrawTexture(gl, mGR.mImg_BottleBreak[mGR.mBottle[i].imgNo][ mGR.mBottle[i].breakcounter],
						mGR.mBottle[i].x, mGR.mBottle[i].y + .15f);
			 }
		}
		
		
		for(int i = 0; i < mGR.mPaper.length; i++)
		{
			// Papers with z above 0.25 are drawn after the bottles, in front of them; z of exactly
			// 0.25 or at most 0.1 is not drawn.
			if(mGR.mPaper[i].throug) 
				if(mGR.mPaper[i].z > 0.25f ) 
		    	DrawTextureS(gl, mGR.mTex_PaperBall[0], mGR.mPaper[i].x, mGR.mPaper[i].y, 
			  mGR.mPaper[i].z);
					
		}
		
		
	
		
	  DrawTextureS(gl, mGR.mImg_Target, -.75f, 0.9f,0.60f);
	  // The shown target is the score to beat, mLastScore + target.
	  drawNumber(gl, (mGR.mLastScore + mGR.target) + "", -.55f, 0.90f);
		
	  DrawTextureS(gl, mGR.mImg_fillbar, 0.5F, 0.9f,0.5f);
	
	  // One bar segment per remaining time unit, each a seventh of the bar's width to the right of
	  // the last.
	  for(int i = 0; i < mGR.time; i++)
	  DrawTextureS(gl, mGR.mImg_Bar, 0.0f+i*(mGR.mImg_Bar.width()/7.0f), 0.9f,0.55f);
	  
	  DrawTextureS(gl, mGR.mImg_Level,0.55f, 0.75f, 0.60f);
	  drawNumber(gl, mGR.mLevel + "", 0.75f, 0.753F );
	  DrawTextureS(gl, mGR.mImg_Score, -.75f, 0.75f, 0.6f);
	  drawNumber(gl, mGR.mScore + "", -.55f, 0.75f);
	  
	  // Label 0 is drawn with Good and label 1 with Perfect; other indexes are not drawn.
	  for(int i=0;i< mGR.mLable.length;i++)
	  {
	  if(i==0)
	  {
		  if(mGR.mLable[0].isvisible)
			  DrawTextFad(gl,mGR.mImg_Good,mGR.mLable[i].x, mGR.mLable[i].y,mGR.mLable[i].alpha ,0.8f);
	  }else if(i==1)
	  {
		  if(mGR.mLable[1].isvisible)
			  DrawTextFad(gl,mGR.mImg_Perfect,mGR.mLable[i].x, mGR.mLable[i].y,mGR.mLable[i].alpha ,0.8f);

	  }
	  }
				
	}

	/**
	 * Gives each particle the point (x, y), velocity parts each in (-0.01, 0.01), and an image
	 * index 0 to 4.
	 */
	void Blood_Reset(float x , float y)
	{
	
	for( int i = 0; i < mGR.mBottleAnimation.length; i++)
	 {
		float velocityX;
		if(M.mRand.nextInt()%3 == 1)
		{}
		
		if(M.mRand.nextInt()%3 == 2)
		{}
				  
		if(M.mRand.nextBoolean())
			velocityX = Math.abs(M.mRand.nextFloat() % 0.010f);
		else 
			velocityX = -Math.abs(M.mRand.nextFloat() % 0.010f);
		float velocityY;
		if(M.mRand.nextBoolean())
			velocityY = Math.abs(M.mRand.nextFloat() % 0.010f);
		else 
			velocityY = -Math.abs(M.mRand.nextFloat() % 0.010f);
	 mGR.mBottleAnimation[i].set(x, y, velocityX, velocityY ,Math.abs(M.mRand.nextInt()%5));
	 }
	}
	
	/**
	 * Returns s plus a random amount in [0, 0.1).
	 */
	float randomOffset(float s,float e)
	{
		float  n=M.mRand.nextFloat();
		n = (n/10);
		return (s+n);
	}
	/**
	 * Draws each particle while its scale is positive, then moves it by its velocity and shrinks
	 * its scale by 0.04 per call.
	 */
	void Draw_Blood(GL10 gl)
	{
		for( int i = 0; i < mGR.mBottleAnimation.length; i++)
		 {
			
		 if(mGR.mBottleAnimation[i].scal > 0.0f)
			 DrawTextureS(gl, mGR.mImg_ParticalS[mGR.mBottleAnimation[i].Img%5],
					 mGR.mBottleAnimation[i].x, mGR.mBottleAnimation[i].y,
			mGR.mBottleAnimation[i].scal);	
		
		mGR.mBottleAnimation[i].x += mGR.mBottleAnimation[i].vx;
		mGR.mBottleAnimation[i].y += mGR.mBottleAnimation[i].vy;
		mGR.mBottleAnimation[i].scal -= 0.04;
		 }
		
	}

	
	/**
	 * Always returns true; screens 0 and 10 ignore touches.
	 */
	public boolean TouchEvent(MotionEvent event)
	{
		
		switch (M.GameScreen)
		{
		case 2:
		Handlegame(event);
		break;
		case 3:
		HandleMenu(event);
		break;
		case 4:
		case 9:
		HandleOver(event);
		break;
		}
	 
		return true;
		}

	/**
	 * Down over the button sets mMenuSel to 1, which draws it at 1.2 scale; up over it restarts
	 * play, raising mLevel first when leaving the win screen.
	 */
	void HandleOver(MotionEvent event)
	{
		switch (event.getAction()) 
		{		
		  case MotionEvent.ACTION_DOWN:
			
			mGR.mMenuSel = 0;
			
			if (CircRectsOverlap(0.0, -0.45f,
					mGR.mImg_Replay.width() / 2.0f	, mGR.mImg_Replay.Height() / 2.0f	,
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f) )
				mGR.mMenuSel = 1;
		         
			break;
			
		case MotionEvent.ACTION_UP:
			mGR.mMenuSel = 0;
			
			if (CircRectsOverlap(0.0, -0.45f,
					mGR.mImg_Replay.width() / 2.0f, mGR.mImg_Replay.Height() / 2.0f	,
					screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				
				
				  if(M.GameScreen == 9)
				  {
				  mGR.mLevel++;				  
				  mGR.CompleteGameReset();
				  M.GameScreen = 2;
				  }
				 else
				 {
				     mGR.CompleteGameReset();
				     M.GameScreen = 2;
				 
				 }				  
				         
			break;
		}
										
	}

	/**
	 * Down or move selects by the last row the touch matches; rows at -0.1 to -0.9 match the drawn
	 * buttons, all sized by mImg_Play. Up acts: 1 new game with score zero and target 20, 2
	 * continue with the current score as baseline, 3 high scores, 5 finish; 4 does nothing.
	 */
	void HandleMenu(MotionEvent event) 
	{
	
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_DOWN:
			
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(-0.5f, -0.1f,
					mGR.mImg_Play.width() / 2.0f, mGR.mImg_Play.Height() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()), -0.01f))
				mGR.mMenuSel = 1;
			if (CircRectsOverlap(-0.5f, -0.3F,
					mGR.mImg_Play.width() / 2.0f, mGR.mImg_Play.Height() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()), -0.01f))
				mGR.mMenuSel = 2;
			if (CircRectsOverlap(-0.5F, -0.5F,
					mGR.mImg_Play.width() / 2.0f, mGR.mImg_Play.Height() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()), -0.01f))
				mGR.mMenuSel = 3;
			if (CircRectsOverlap(-0.5F, -0.7F,
					mGR.mImg_Play.width() / 2.0f, mGR.mImg_Play.Height() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()), -0.01f))
				mGR.mMenuSel = 4;
			if (CircRectsOverlap(-0.5F, -0.9F,
					mGR.mImg_Play.width() / 2.0f, mGR.mImg_Play.Height() / 2.0f,
					screen2worldX(event.getX()), screen2worldY(event.getY()), -0.01f))
				mGR.mMenuSel = 5;

			break;
			
			
		case MotionEvent.ACTION_UP:

			switch (mGR.mMenuSel) 
			{
			case 1:			
			
			mGR.mLastScore=0;	
			mGR.mScore = 0;
			mGR.target = 20;
			mGR.CompleteGameReset();
		    mGR.ResetBottel();
			M.GameScreen = 2;
			break;
			
			case 2:
			mGR.CompleteGameReset();
			mGR.mLastScore = mGR.mScore;
			mGR.target = 20;
			M.GameScreen = 2;
			break;
			
				case 3:
					M.GameScreen = 10;
					 break;
				case 5:
					GameRenderer.mStart.finish();
					break;			
				  }

			// The sound toggle is checked on every up, whatever was selected.
			if (CircRectsOverlap(.8f, .8f, mGR.mImg_Soundon.width() / 2.0f	, mGR.mImg_Soundon.Height() / 2.0f	,
					screen2worldX(event.getX()), screen2worldY(event.getY()), -0.01f))
				M.isSoundOn=!M.isSoundOn;
			mGR.mMenuSel = 0;
			
			break;
			
			
			
		}// end of the switch-- case

	}
	

	void Handlegame(MotionEvent event) 
	{
		
		// Touches at the screen edge set a D-pad key code using fixed pixel limits; the code is
		// cleared on up.
		if(event.getX()<10)
			GameRenderer.mStart.change = KeyEvent.KEYCODE_DPAD_LEFT;
		
		if(event.getX()>310)
			GameRenderer.mStart.change = KeyEvent.KEYCODE_DPAD_RIGHT;
		
		if(event.getY()<10)
			GameRenderer.mStart.change = KeyEvent.KEYCODE_DPAD_UP;
		
		if(event.getY()>450)
			GameRenderer.mStart.change = KeyEvent.KEYCODE_DPAD_DOWN;
		
			
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			x = (int)event.getX();
			 y = (int)event.getY();
			break;
			
		case MotionEvent.ACTION_UP:
		      
		   // Start minus end makes an upward swipe give positive y.
		   x = x-(int)event.getX();
		   y = y-(int)event.getY();
		   // A 45° swipe up and right gives x=-100, y=100, atan(-1) = -45°, so the throw gets
		   // -angle/1000 = 0.045.
		   angle = (int)Math.toDegrees(  GetAngle(y, x));
		   
		   // throw the first paper that is not already in flight
		   for(int i = 0; i < mGR.mPaper.length; i++)
			{
				// Only the first paper not in flight is thrown; with all in flight the swipe does
				// nothing.
				if(!mGR.mPaper[i].throug)
				{
					mGR.mPaper[i].set(0, -1.0f, 1.0f,(-angle)/1000.0f, 0.032f, -0.0163f,mGR.mPaper[i].fan);
					mGR.mPaper[i].throug = true;
					break;
				}
			}
		   
		   GameRenderer.mStart.change = 0;
		
		}
	
	}
	
	void DrawTexture(GL10 gl, SimplePlane Tex, float x, float y)
	{
		Tex.drawPos(gl, x, y);
	}

	void DrawTextureR(GL10 gl, SimplePlane Tex, float x, float y, float angle)
	{
		Tex.drawRotet(gl, angle, x, y);
	}

	void DrawTextureS(GL10 gl, SimplePlane Tex, float x, float y, float Scal) 
	{
		Tex.drawScal(gl, x, y, Scal);
	}
	void DrawTextFad(GL10 gl, SimplePlane Tex, float x, float y, float f,float s) 
	{
		Tex.drawScalFad(gl, x, y,f,s);
	}
	
	
	
	
	
	
	/**
	 * A box test: overlap when each axis gap is at most half-extent plus radius, so corners count;
	 * a negative radius shrinks the box.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius)
	// rectangle x, y, half_width, half_height, center_x, center_y,
	// circle_radius;
	{
		return Math.abs(centerX - CRX) <= (CRDX + radius)
				&& Math.abs(centerY - CRY) <= (CRDY + radius);
	}
	
	
	/**
	 * Maps pixels to -1..1; y is flipped, so py 0 gives 1 and the full height gives -1.
	 */
	float screen2worldX(float px) 
	{
		return ((px / M.ScreenWidth) - 0.5f) * 2.0f;
	}

	float screen2worldY(float py) 
	{
		return ((py / M.ScreenHieght) - 0.5f) * -2.0f;
	}
	
	
	
	/**
	 * Boxes given by corner and size; touching edges do not count.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) 
	{
		return ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay;
	}
	
	/**
	 * True when the centre distance is under the radius sum.
	 */
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2)
	{
		float bVectMag = (float) Math.sqrt((cx1 - cx2) * ((cx1 - cx2))
				+ ((cy1 - cy2)) * ((cy1 - cy2)));

		return (bVectMag < (r1 + r2));
	}
	
	/**
	 * Draws left-aligned from x, one glyph width per character; characters minus '0' outside the
	 * font range, such as '-', are skipped but still take a slot.
	 */
	void drawNumber(GL10 gl,String strs,float x,float y)
	{
		float dx = mGR.mTex_Font[0].width();

		float f= (mGR.mTex_Font[0].width() * strs.length()) /2.0f;
		
		for(int i=0;i<strs.length();i++)
		{
			int k=strs.charAt(i)-48;
			if(k>=0 && k<mGR.mTex_Font.length)
				mGR.mTex_Font[k].drawPos(gl, x+(i*dx),y);
		}
	}
	

	/**
	 * Angle of (x, y) from the +y axis toward +x: atan(x/y) for y>0, plus π for y<0, ±π/2 for y=0,
	 * e.g. x=1, y=-1 gives 3π/4.
	 */
	double GetAngle(double y,double x)
	{
		double ang=0;
		if(y==0)
		{
			if(x>=0)
				ang = Math.PI/2;
			else
				ang = -Math.PI/2;
		}
		else if(y>0)
		{
			ang = Math.atan(x/y);
		}
		else
		ang = Math.atan(x/y)+Math.PI;
		
		
		return ang;
	}
	
}
