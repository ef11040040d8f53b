/*
 * Entry activity that runs the engine's KissEngineActivity, passing true to its constructor.
 */
package com.solvedex.spirit;

import com.gardeza.engine.KissEngineActivity;

public class SpiritWalkersActivity extends KissEngineActivity
{
    public SpiritWalkersActivity()
    {
        super(true);
    }

}
