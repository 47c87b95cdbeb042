/*
 * Describes one material: code, name, serial number, brand, model, description, supplier id, unit
 * price, three dimensions and a material string, plus two ids. The object is a plain mutable
 * holder; no field depends on another and nothing is computed from the dimensions or the price.
 */
package com.garvevel.crm.service.dto;

import java.math.BigDecimal;

/** Material data. */
public class MaterialDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String matCode;
	private String matName;
	private String serialNo;
	private String brand;
	private String model;
	private String description;
	/**
	 * Long, the same type as SupplierDTO's supId, so values pass between the two without
	 * conversion.
	 */
	private Long supId;
	/**
	 * BigDecimal keeps the price exact, so sums carry no binary rounding error as a double would;
	 * for example 0.1 added to 0.2 gives exactly 0.3.
	 */
	private BigDecimal unitPrice;
	/**
	 * Boxed Double allows null for a dimension that was not given; unboxing a null one into a
	 * double throws NullPointerException.
	 */
	private Double length;
	private Double width;
	private Double thickness;
	private String material;
	private Integer regId;
	private Long matId;

	public String getMatCode() {
		return matCode;
	}

	public void setMatCode(String matCode) {
		this.matCode = matCode;
	}

	public String getMatName() {
		return matName;
	}

	public void setMatName(String matName) {
		this.matName = matName;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getSupId() {
		return supId;
	}

	public void setSupId(Long supId) {
		this.supId = supId;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Double getLength() {
		return length;
	}

	public void setLength(Double length) {
		this.length = length;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	public Double getThickness() {
		return thickness;
	}

	public void setThickness(Double thickness) {
		this.thickness = thickness;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Long getMatId() {
		return matId;
	}

	public void setMatId(Long matId) {
		this.matId = matId;
	}
}
