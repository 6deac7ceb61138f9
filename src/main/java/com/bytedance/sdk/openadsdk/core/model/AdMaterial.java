package com.bytedance.sdk.openadsdk.core.model;

// The ad model that a template provider is asked about. No code here reads a member of it.
public class AdMaterial {
}
