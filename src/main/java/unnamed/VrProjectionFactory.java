/*
 * Projection factory for the VR library. createStrategy returns a new vertical
 * MultiFishEyeProjection for PROJECTION_MODE_ID and null for any other id.
 */
package unnamed;

import com.asha.vrlib.common.MDDirection;
import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.strategy.projection.MultiFishEyeProjection;

public class VrProjectionFactory implements IMDProjectionFactory {

    public static final int PROJECTION_MODE_ID = 9611;

    @Override
    public AbsProjectionStrategy createStrategy(int id) {
        switch (id) {
            case PROJECTION_MODE_ID:
                return new MultiFishEyeProjection(0.745f, MDDirection.VERTICAL);
            default:
                return null;
        }
    }

}
