package unnamed;

import com.asha.vrlib.common.MDDirection;

public class VrProjectionFactory implements ProjectionProvider {

    public static final int PROJECTION_MODE_ID = 9611;

    @Override
    public Projection createProjection(int id) {
        switch (id) {
            case PROJECTION_MODE_ID:
                return new DirectionalProjection(0.745f, MDDirection.VERTICAL);
            default:
                return null;
        }
    }

}
