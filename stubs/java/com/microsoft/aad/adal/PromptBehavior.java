// Stand-in for Microsoft ADAL's PromptBehavior (ADAL is not served by any registry here): when to ask
// the user to sign in. The stand-in never shows a sign-in screen, so it answers alike for every value.
package com.microsoft.aad.adal;

public enum PromptBehavior {
    Always
}
