// Stand-in for the C++ game's GameContinue: keeps the last purchase result the game was given.
package com.mm4.shadows;

import com.mm4.ArcadeRaiden.ArcadeRaiden;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

@Implements(ArcadeRaiden.class)
public class ShadowArcadeRaiden extends ShadowActivity {
	public static Object[] gameContinue;

	@Implementation
	protected static void GameContinue(int type, boolean isSuccess, float price, String tradeid,
			String orderid, boolean isSendDataToHttp) {
		gameContinue = new Object[] {type, isSuccess, price, tradeid, orderid, isSendDataToHttp};
	}

	@Resetter
	public static void reset() {
		gameContinue = null;
	}
}
