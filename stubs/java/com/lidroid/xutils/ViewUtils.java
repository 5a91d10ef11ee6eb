/*
 * Stand-in for xUtils' ViewUtils (no registry serves it), view injection only: sets each
 * @ViewInject field of the handler's class and its superclasses (up to the framework's classes)
 * to the view with that id, found in the activity or under the given root view. A field of another
 * type than its view stays unset (UserInfoActivity puts two unused LinearLayout fields on the
 * title's TextView).
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {
    public static void inject(Activity activity) {
        inject(activity, activity, null);
    }

    public static void inject(Object handler, View root) {
        inject(handler, null, root);
    }

    private static void inject(Object handler, Activity activity, View root) {
        for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                int id = viewInject.value();
                View view = activity != null ? activity.findViewById(id) : root.findViewById(id);
                field.setAccessible(true);
                try {
                    if (field.getType().isInstance(view)) {
                        field.set(handler, view);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }
}
