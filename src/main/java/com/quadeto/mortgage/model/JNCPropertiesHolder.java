/*
 * Collects, on first use, the declared fields of JNCreditBusinessModel that lack @NotField into a
 * static list, then answers index-based queries about them. Every public query calls initOnNull
 * first, so the list is built once and reused.
 */
package com.quadeto.mortgage.model;

import com.quadeto.mortgage.anno.CnName;
import com.quadeto.mortgage.anno.NotField;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class JNCPropertiesHolder {

    public static ArrayList<Field> fields;

    /**
     * Joins names from start to the end, e.g. names a,b,c with start 1 give "b,c"; a start at or
     * past size gives an empty string.
     */
    public static String lostFieldNames(int start){
        initOnNull();
        StringBuffer sb = new StringBuffer();
        for (int i = start; i < fields.size(); i++) {
            if (i != start){
                sb.append(",");
            }
            sb.append(fields.get(i).getName());
        }
        return sb.toString();
    }

    public static Integer size(){
        initOnNull();
        return fields.size();
    }

    public static String fieldName(int i){
        initOnNull();
        return fields.get(i).getName();
    }

    public static String fieldType(int i){
        initOnNull();
        return fields.get(i).getType().getName();
    }

    public static String cnName(int i){
        initOnNull();
        // Field i must carry @CnName, since getAnnotation returns null when it is absent.
        return fields.get(i).getAnnotation(CnName.class).value();
    }

    public static void initOnNull(){
        if (fields == null){
            initFields();
        }
    }

    // collects the declared fields of JNCreditBusinessModel not marked with @NotField
    private static void initFields(){
        Field[] tmps = JNCreditBusinessModel.class.getDeclaredFields();
        fields = new ArrayList<>();
        for (int i = 0; i < tmps.length; i++) {
            if (null == tmps[i].getAnnotation(NotField.class)){
                fields.add(tmps[i]);
            }
        }
    }

}
