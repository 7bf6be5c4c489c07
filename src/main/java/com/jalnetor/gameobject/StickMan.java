/*
 * Base runner model: a speedBoost level sets the speed through a stepped multiplier. boosted
 * raises that level, while slowed and the decay in update lower it. Subclasses set boostIncrement
 * and then call initConfiguration, which derives the cap, decay and step sizes from it. Each
 * update(delta) turns the current speed into distance and x movement, and the home, start and
 * finish flags decide whether boost counts, distance grows and decay applies. onRestart resets the
 * run state.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.gamehelpers.AssetLoader;

public abstract class StickMan {
	protected float speedBoost;
    /**
     * Fractions of boostMax above which the multiplier becomes 2, 4 and 8; ProgressBar draws its
     * ticks at the same fractions.
     */
    public static final float[] speedBoostMultiplicatorCap = {0.3f, 0.6f, 0.9f};
    protected final float homeSpeedBoostRate = 0.2f;
    protected float speedMin = 0f;
    protected float boostMax;
    protected float boostIncrement;
    protected float boostDecrement;
    protected float boostDecrementRate;
    protected int height = 60;
    protected int width = 60;
    protected boolean home = true;
    protected boolean start = false;
    protected boolean finish = false;
    protected boolean stop = false;
    protected float speed = 1;
    protected float speedBoostMultiplicator = 1;
    protected float speedBoostMultiplicatorMax = 8;
    protected float distance = 0;
    protected StickManFactory.Type type;
    protected int cost;
    protected String name;
	protected String googleLeaderboardKey;
    protected Vector2 position;

    public void initConfiguration(){
        // Every value scales with boostIncrement. For example, 0.3 gives cap 12, decay 2.1 per
        // second, step down 0.3 and home boost 2.4. It must run after boostIncrement is set, or
        // all of these are zero.
        this.boostMax = this.boostIncrement * 40;
        this.boostDecrementRate = boostIncrement * 7;
        // Reads speed at call time, so a later setSpeed leaves boostDecrement unchanged while
        // getMaxSpeed follows it.
        this.boostDecrement = this.speed * this.boostIncrement;

        // home speed boost rate
        this.speedBoost = this.boostMax * this.homeSpeedBoostRate;
    }

    public StickMan(float x, float y) {
        position = new Vector2(x, y);
    }

    /**
     * Textures are picked by the type's ordinal, so reordering StickManFactory.Type changes which
     * sprites a runner gets.
     */
    public Texture[] getSprites(){
        return AssetLoader.stickManTextures.get(this.type.ordinal());
    }

    public float getMaxSpeed(){
        return this.boostMax * this.speed;
    }

    public void update(float delta) {
        float actualSpeed = this.getActualSpeed(true);
        float posIncrement = (actualSpeed * delta);
        // distance traveled only if on home or not finished
        if (this.home || !this.finish) {
            this.distance += posIncrement;
        }

        // update position
        // normalized to visual speed
        this.position.x += (posIncrement * 800 / 10);

        // slow down
        if(actualSpeed > 0 && !home){
            // Decay is boostDecrementRate per second, tripled once finished. For example, 2.1 with
            // delta 0.5 removes 1.05, or 3.15 after finish.
            this.speedBoost -= boostDecrementRate * delta * (finish?3:1);
            // min value 
            if (speedBoost < 0) {
                speedBoost = 0f;
            }
        }
    }
       
    public float getActualSpeed(boolean withBonus){
    	float speed = 0;
    	
        // just considered the boost when home or started
    	if(this.home || this.start){
	        // update speedBoostMultiplicator from the boost level
	        if(speedBoost > boostMax * speedBoostMultiplicatorCap[2]){
	        	this.speedBoostMultiplicator = this.speedBoostMultiplicatorMax;
	        }else if(speedBoost > boostMax * speedBoostMultiplicatorCap[1]){
	        	this.speedBoostMultiplicator = 4f;
	        }else if(speedBoost > boostMax * speedBoostMultiplicatorCap[0]){
	        	this.speedBoostMultiplicator = 2f;
	        }else{
	        	this.speedBoostMultiplicator = 1f;
	        }
	        // The multiplier field is updated even when withBonus is false. For example, speed 1,
	        // boost 11 and multiplier 8 give 88 with bonus, or 11 without.
	        speed = (this.speed * this.speedBoost) * (withBonus ? this.speedBoostMultiplicator : 1);
    	}
        return speed;
    }
    
    public float getActualSpeedRatio(){
    	// Percentage of the base speed over getMaxSpeed, ignoring the multiplier; boost 6 of cap
    	// 12 gives 50.
    	return this.getActualSpeed(false) / (this.speed * this.boostMax) * 100;
    }

    public void boosted() {
        // Does nothing at the cap; otherwise adds one increment, clamped so boost stays at or
        // below boostMax.
        if (this.speedBoost < this.boostMax) {
            this.speedBoost += this.boostIncrement;
            // max value
            if (this.speedBoost > this.boostMax) {
                this.speedBoost = this.boostMax;
            }
        }
    }

    public void slowed() {
        if (this.speedBoost > 0) {
            // Steps down by boostDecrement, which is speed times increment, and clamps at 0.
            this.speedBoost -= boostDecrement;
            // min value
            if (this.speedBoost < 0) {
                this.speedBoost = 0f;
            }
        }
    }

    public void onRestart(Boolean home) {
        // A home restart begins at 20% of the cap; any other restart begins at 0.
        this.speedBoost = home ? this.boostMax * this.homeSpeedBoostRate : 0f;
        this.home = home;
        this.start = false;
        this.finish = false;
        this.stop = false;
        this.distance = 0;
        // Recomputed on the next getActualSpeed call while home or started.
        this.speedBoostMultiplicator = 0;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getSpeedBoost() {
        return this.speedBoost;
    }

    public void setSpeedBoost(float speedBoost) {
        this.speedBoost = speedBoost;
    }

    public float getSpeedMin() {
        return this.speedMin;
    }

    public float getBoostIncrement() {
        return this.boostIncrement;
    }

    public float getBoostDecrement() {
        return this.boostDecrement;
    }

    public float getBoostDecrementRate() {
        return this.boostDecrementRate;
    }

    public float getBoostMax() {
        return this.boostMax;
    }

    public float getSpeed() {
        return this.speed;
    }


    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isStart() {
        return this.start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isFinish() {
        return this.finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * isStopped and isStop both read the same flag.
     */
    public boolean isStopped() {
        return this.stop;
    }

    public Vector2 getPosition() {
        return position;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    public float getX() {
        return this.position.x;
    }

    public float getY() {
        return this.position.y;
    }

    public boolean isHome() {
        return this.home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }
    
    public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public float getSpeedBoostMultiplicator() {
		return speedBoostMultiplicator;
	}

	public void setSpeedBoostMultiplicator(float speedBoostMultiplicator) {
		this.speedBoostMultiplicator = speedBoostMultiplicator;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public StickManFactory.Type getType() {
		return type;
	}

	public Integer getTypeIndex() {
		// Returns the type's enum position, which equals its ordinal, or null when type is unset.
		int i = 0;
		for(StickManFactory.Type enumValue: StickManFactory.Type.values()){
			if(enumValue == this.getType())
				return i;
			i++;
		}
		return null;
	}

	public void setType(StickManFactory.Type type) {
		this.type = type;
	}

	public String getGoogleLeaderboardKey() {
		return googleLeaderboardKey;
	}

	public void setGoogleLeaderboardKey(String googleLeaderboardKey) {
		this.googleLeaderboardKey = googleLeaderboardKey;
	}

}
