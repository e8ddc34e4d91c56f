/*
 * Callback methods an adapter uses to pass a chosen alphabet letter or index to its host.
 */
package zenvario.spcl.mobileapp.fragments.birthday_anniversary.birthday;

public interface alphabet_birth_anni_interface {

    void getAlphabet(int alphabet);

    void sendAlphabetPositionBirthday(char keyValue);

    void sendAlphabetPositionAnniversary(char keyValue);

}
