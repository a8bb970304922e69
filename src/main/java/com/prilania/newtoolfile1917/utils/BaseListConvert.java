/*
 * Room type converter pair that turns a string list into JSON text for storage and back again with
 * Gson.
 */
package com.prilania.newtoolfile1917.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a List<String> column as JSON.
 */
public class BaseListConvert {
    @TypeConverter
    public static String listToString(List<String> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<String> stringToList(String json) {
        // The TypeToken keeps the generic element type, which a plain List.class would lose, so
        // the list comes back typed as strings.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
