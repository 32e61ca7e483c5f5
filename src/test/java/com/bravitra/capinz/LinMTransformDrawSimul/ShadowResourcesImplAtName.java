package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.ResourcesImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscResourcesImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host mend for the tests, not app code: a device resolves getIdentifier("@drawable/name", ...)
 * by skipping the leading '@', Robolectric 4.18.1 returns 0. The app looks its card images up
 * that way, so this shadow drops the '@' and calls the real method.
 */
@Implements(value = ResourcesImpl.class, isInAndroidSdk = false)
public class ShadowResourcesImplAtName extends ShadowArscResourcesImpl {

    @RealObject
    private ResourcesImpl realImpl;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        String plainName = name != null && name.startsWith("@") ? name.substring(1) : name;
        return reflector(ResourcesImplReflector.class, realImpl).getIdentifier(plainName, defType, defPackage);
    }

    @ForType(ResourcesImpl.class)
    interface ResourcesImplReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
