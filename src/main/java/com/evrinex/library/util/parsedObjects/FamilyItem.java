/*
 * Pairs an id and a name with a list of Product. The two-argument constructor starts with an empty
 * list, while the three-argument one and setProducts store the caller's list itself, so the caller
 * and this object share one list. getProducts returns that same list.
 */
package com.evrinex.library.util.parsedObjects;

import com.evrinex.valrinor.database.obj.Product;

import java.util.ArrayList;

public class FamilyItem
{
	String id;
	String name;
	ArrayList<Product> m_Products = new ArrayList<Product>();

	public FamilyItem(String id, String name)
	{
		super();
		this.id = id;
		this.name = name;
	}

	public FamilyItem(String id, String name, ArrayList<Product> product)
	{
		super();
		this.id = id;
		this.name = name;
		this.m_Products=product;
	}

	public ArrayList<Product> getProducts()
	{
		return m_Products;
	}

	public void setProducts(ArrayList<Product> products)
	{
		this.m_Products = products;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

}
