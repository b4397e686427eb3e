/*
 * Parses a JSON string into an instance of the given class using a new Gson for each call. Any
 * exception is printed, and null is returned instead.
 */
package com.xm.cxl.wheat.util;

import com.google.gson.Gson;

/***
 * <p>JSON解析类 可以接受一个json字符串和一个目标对象的类类型，返回一个目标类的实例</p>
 */
public class JsonUtil {
    public static <T> T fromJson(String json,Class<T> clazz){
        T t=null;
        try{
            Gson gson=new Gson();
            t=gson.fromJson(json,clazz);
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("解析json失败");
        }
        return t;
    }
}
