package com.evrinex.net;

import com.valrinor.talvario.catalog.models.CatalogList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the catalog product search. All parameters are sent as query strings on one
 * GET.
 */
public interface ApiService {

    /**
     * @param limit      每页数量
     * @param order      升序降序
     * @param sort       排序字段
     * @param l          语言
     * @param attributes 属性
     * @param categories 分类
     * @return 目录列表信息
     */
    @GET("/fpmw/api/rest/v2.0/miniproducts/search")
    Call<CatalogList> get_miniproducts_by_category_url(@Query("offset") int offset, @Query("limit") int limit, @Query("tenant") String tenant,
                                                      @Query("order") String order, @Query("sort") String sort,
                                                      @Query("l") String l, @Query("f") String f, @Query("t") String t,
                                                      @Query("attributeIds") String attributes, @Query("categoriesIds") String categories);
}
