package com.ipm.nowm.api.bean;

/**
 * One splash ad source and its weight in the random choice.
 */
public class WeightBean {
    public int source;
    public int weight;
}
