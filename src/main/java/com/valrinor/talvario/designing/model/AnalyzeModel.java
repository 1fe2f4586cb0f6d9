/*
 * Holds two values from an earlier step, the back-wall vectors of a cube and a global scale. Both
 * are set together in the constructor and read through public fields or getters.
 */
package com.valrinor.talvario.designing.model;

import com.threed.jpct.SimpleVector;

//decoupling class about analyze
public class AnalyzeModel {

    public SimpleVector[] m_preCubeBackWall = null;
    public float m_preStepGlobalScale = 1;

    public AnalyzeModel(SimpleVector[] preBackWall, float preGlobalScale) {
        this.m_preCubeBackWall = preBackWall;
        this.m_preStepGlobalScale = preGlobalScale;
    }

    public SimpleVector[] getPreCubeBackWall() {
        return m_preCubeBackWall;
    }

    public float getPreStepGlobalScale() {
        return m_preStepGlobalScale;
    }
}
