/*
 * Entry activity that runs the engine's KissEngineActivity, passing true to its constructor.
 */
package com.g5e.royaltrouble.android.amzn.full;

import com.gardeza.engine.KissEngineActivity;

public class RoyalTroubleActivity extends KissEngineActivity
{
    public RoyalTroubleActivity()
    {
        super(true);
    }

}
