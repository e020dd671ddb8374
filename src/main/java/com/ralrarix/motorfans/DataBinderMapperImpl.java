/*
 * Resolves a layout id to its resource name, derives the generated binding class name from it,
 * loads that class by reflection and calls its (DataBindingComponent, View) constructor. Before
 * binding, the root view's tag must match the layout name. getLayoutId works the other way, from a
 * tag back to an id read from R.layout by reflection.
 */
package com.ralrarix.motorfans;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Maps this module's data-binding layouts to their generated bindings by name: the root view of a
 * layout app_vh_x carries the tag "layout/app_vh_x_0" and is bound by
 * com.ralrarix.motorfans.databinding.AppVhXBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String BINDING_PACKAGE = "com.ralrarix.motorfans.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id with no resource name, or a name with no generated Impl class, gives null
        // rather than an error.
        String layoutName;
        try {
            layoutName = view.getResources().getResourceEntryName(layoutId);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
        Class<?> implClass = findImplClass(layoutName);
        if (implClass == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag that names another layout means the view was inflated from different XML, so
        // binding it would fail.
        if (!(tag instanceof String) || !isTagOf((String) tag, layoutName)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
        try {
            Constructor<?> constructor = implClass.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The constructor's own exception is unwrapped, so a RuntimeException it throws
            // surfaces unchanged rather than wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("can't make " + implClass.getName(), e);
        }
    }

    /**
     * The layout id of the layout whose root carries the tag ("layout/app_vh_x_0", or with a
     * configuration folder such as "layout-land/app_vh_x_0"), or 0 if the tag names none.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0")) {
            return 0;
        }
        int slash = tag.indexOf('/');
        if (slash < 0) {
            return 0;
        }
        // Takes the text between the first slash and the trailing "_0": "layout-land/app_vh_x_0"
        // gives "app_vh_x".
        String layoutName = tag.substring(slash + 1, tag.length() - 2);
        try {
            // A name with no matching field in R.layout ends in the catch below and gives 0.
            Field field = Class.forName(R.class.getName() + "$layout").getField(layoutName);
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    private static boolean isTagOf(String tag, String layoutName) {
        int slash = tag.indexOf('/');
        // The tag must be exactly the prefix up to its slash, then the layout name, then "_0"; for
        // example, "layout/app_vh_x_0" matches app_vh_x.
        return tag.startsWith("layout") && slash > 0 && tag.equals(tag.substring(0, slash + 1) + layoutName + "_0");
    }

    private static Class<?> findImplClass(String layoutName) {
        try {
            return Class.forName(BINDING_PACKAGE + bindingName(layoutName) + "Impl");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * app_vh_r_m_desc gives AppVhRMDescBinding, as the data-binding compiler names it.
     */
    static String bindingName(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            // Empty parts from doubled or edge underscores are skipped, so "a__b" gives ABBinding.
            if (part.isEmpty()) continue;
            name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
