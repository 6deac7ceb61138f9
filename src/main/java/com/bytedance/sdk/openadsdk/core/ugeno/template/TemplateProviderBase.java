/*
 * Callers hold a FlexTemplateProvider as this type and reach the protected method from the same
 * package.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdMaterial;

// Base of the providers that hand the template code an ad's layout template text.
public abstract class TemplateProviderBase {
    protected abstract String getTemplate(AdMaterial material, int i, int templateId);
}
