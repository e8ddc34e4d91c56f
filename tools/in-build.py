#!/usr/bin/env python3
"""Finds which of the app's own source files compile now, and writes the others into the pom's list of
files (its own, and stubs/java's) that are out of the build (between <!--OUT--> and <!--/OUT-->).
Compiles with javac (no source path: nothing is pulled in implicitly) and drops each file with an error,
again and again, until what is left compiles clean. Usage: python3 tools/in-build.py [--dry-run]"""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
subprocess.run(['bash', 'tools/prepare-android.sh'], check=True, stdout=subprocess.DEVNULL)
if not os.path.exists('.gen/classpath') or os.path.getmtime('.gen/classpath') < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=.gen/classpath'], check=True)
cp = open('.gen/classpath').read().strip()
# the Kotlin files compile first (as in the pom), reading the Java sources; javac then sees their classes
kt = tempfile.mkdtemp()
subprocess.run(['mvn', '-q', '-B', 'process-sources', '-DbuildDir=' + kt], check=True, stdout=subprocess.DEVNULL)
cp += os.pathsep + os.path.join(kt, 'classes')
def files(root, ext=('.java',)):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(ext))
app = files('src/main/java') + files('stubs/java')
fixed = files('.gen/r')
cand = set(app)
while True:
    with tempfile.TemporaryDirectory() as out, tempfile.NamedTemporaryFile('w', suffix='.txt') as lst:
        lst.write('\n'.join(fixed + sorted(cand))); lst.flush()
        r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-encoding', 'UTF-8',
                            '-d', out, '-cp', cp, '@' + lst.name], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stdout + r.stderr, re.M))
    badfixed = bad - cand
    if badfixed:
        sys.exit('errors outside the app source: ' + ', '.join(sorted(badfixed)[:10]))
    print(f'{len(cand)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad: break
    cand -= bad
out = [f.split('/java/', 1)[1] for f in app if f not in cand]
print(f'in: {len(cand)} of {len(app)}; out: {len(out)}')
if '--dry-run' in sys.argv: sys.exit(0)
pom = open('pom.xml').read()
body = ''.join(f'            <exclude>{f}</exclude>\n' for f in out)
pom = re.sub(r'(<!--OUT-->\n).*?(\s*<!--/OUT-->)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
