/*
 * Builds the StickMan subclass for each of the seven Type constants and then stamps the type on
 * it, since the subclass constructors set no type.
 */
package com.jalnetor.gameobject;

public class StickManFactory {
    /**
     * Constant order matters: StickMan uses the ordinal to pick sprites and to report
     * getTypeIndex.
     */
    public enum Type{
    	KAKULIU,
    	TONY_OWK,
    	USAIN_POLT,
        RIOU,
    	EDDY_MERX,
    	PIKACHEW,
    	SUPAMAN
    }

    public static StickMan getStickMan(Type stickManType, float x, float y) {
    	
    	StickMan stickMan = null;
        // A null stickManType makes this switch throw NullPointerException.
        switch (stickManType) {
        case KAKULIU:
        	stickMan = new StickManKakuliu(x, y);
        	break;
        case TONY_OWK:
        	stickMan = new StickManTonyOwk(x, y);
        	break;
        case USAIN_POLT:
        	stickMan = new StickManUsainPolt(x, y);
        	break;
        case RIOU:
            stickMan = new StickManRiou(x, y);
            break;
        case EDDY_MERX:
        	stickMan = new StickManEddyMerx(x, y);
        	break;
        case PIKACHEW:
        	stickMan = new StickManPikachew(x, y);
        	break;
        case SUPAMAN:
        	stickMan = new StickManSupaMan(x, y);
        	break;
        default:
        	assert(false);
        	break;
        }
        
        // Setting the type here is what lets getSprites and getType work on the returned object.
        stickMan.setType(stickManType);
        
        return stickMan;

    }

}
