/*
 * JSON shape of an assembly's model description: a "Products" array of id/position entries. The
 * capitalised field name matches that key; Position declares no fields, so no position values are
 * kept.
 */
package com.evrinex.valrinor.database.obj;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class ProductModelDetail {

    private ArrayList<ProductSimple> Products;

    public ArrayList<ProductSimple> getProducts(){
        return Products;
    }

    public void setProducts(ArrayList<ProductSimple> products){
        this.Products = products;
    }

    public static class ProductSimple{
        public String id;
        public Position position;
    }

    public static class Position{

    }
}
