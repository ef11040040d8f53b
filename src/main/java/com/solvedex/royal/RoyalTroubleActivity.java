/*
 * Entry activity that runs the engine's KissEngineActivity, passing true to its constructor.
 */
package com.solvedex.royal;

import com.gardeza.engine.KissEngineActivity;

public class RoyalTroubleActivity extends KissEngineActivity
{
    public RoyalTroubleActivity()
    {
        super(true);
    }

}
